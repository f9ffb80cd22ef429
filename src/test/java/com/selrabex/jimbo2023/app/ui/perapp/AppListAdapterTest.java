package com.selrabex.jimbo2023.app.ui.perapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {
    private final Drawable icon = new ColorDrawable(0xff00ff00);
    private final Set<String> selected = Set.of("com.android.settings");
    private RecyclerView list;
    private AppListAdapter adapter;

    @Before
    public void setUp() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        adapter = new AppListAdapter(activity, List.of(new AppInfo("Maps", "com.example.maps", icon, false),
                new AppInfo("Settings", "com.android.settings", icon, true)), selected);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsHeaderThenOneRowPerAppWithItsTick() {
        assertEquals(3, list.getChildCount());
        assertEquals(0, list.getChildAt(0).getHeight());
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertRow(list.getChildAt(1), "Maps", "com.example.maps", false);
        assertRow(list.getChildAt(2), "** Settings", "com.android.settings", true);
    }

    @Test
    public void tapTogglesPackageInAdaptersOwnSet() {
        View row = list.getChildAt(1);
        row.performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.check_box)).isChecked());
        assertEquals(Set.of("com.example.maps", "com.android.settings"), adapter.getSelectedPackages());
        row.performClick();
        assertFalse(((CheckBox) row.findViewById(R.id.check_box)).isChecked());
        assertEquals(selected, adapter.getSelectedPackages());
    }

    private void assertRow(View row, String name, String packageName, boolean ticked) {
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(packageName, ((TextView) row.findViewById(R.id.package_name)).getText().toString());
        assertSame(icon, ((ImageView) row.findViewById(R.id.icon)).getDrawable());
        assertEquals(ticked, ((CheckBox) row.findViewById(R.id.check_box)).isChecked());
    }
}
