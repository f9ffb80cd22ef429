package com.selrabex.jimbo2023.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.R;

import base.BaseActivity;
import models.IconTextItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconTextAdapterTest {
    @Test
    public void showsOneRowPerItemWithTitleAndIcon() {
        RecyclerView list = show();
        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "Servers", R.drawable.ic_collapsed);
        assertRow(list.getChildAt(1), "Share", R.drawable.ic_expanded);
        assertMirrored(list.getChildAt(0), false);
    }

    @Test
    @Config(qualifiers = "ar")
    public void rowIsMirroredForRightToLeftLocale() {
        assertMirrored(show().getChildAt(0), true);
    }

    private RecyclerView show() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new IconTextAdapter(new ArrayList<>(List.of(new IconTextItem("Servers", R.drawable.ic_collapsed),
                new IconTextItem("Share", R.drawable.ic_expanded)))));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void assertMirrored(View row, boolean mirrored) {
        assertEquals(mirrored ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR, row.getLayoutDirection());
        assertEquals(mirrored, row.findViewById(R.id.iv_item_icon).getLeft() > row.findViewById(R.id.tv_item_title).getLeft());
    }

    private static void assertRow(View row, String title, int icon) {
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.iv_item_icon)).getDrawable()).getCreatedFromResId());
    }
}
