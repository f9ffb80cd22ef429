/*
 * Robolectric tests that start MainActivity, let its main looper run, and check the menu list: two
 * rows with their titles and built-in icons, the activity each row opens when tapped, and whether
 * a row lays out right-to-left. show() creates the activity and fills the controller field, which
 * tearDown destroys, so every test has to call show() before anything else.
 */
package com.selrabex.jimbo2023.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class IconTextAdapterTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void mainMenuShowsOneRowPerScreenAndATapOpensIt() {
        RecyclerView list = show();
        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "Servers", android.R.drawable.ic_menu_mapmode);
        assertRow(list.getChildAt(1), "Settings", android.R.drawable.ic_menu_preferences);
        assertMirrored(list.getChildAt(0), false);
        // Row 1 is tapped before row 0; getNextStartedActivity hands back queued launches one at a
        // time, so each check sees only the launch from the tap just before it.
        list.getChildAt(1).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted());
        list.getChildAt(0).performClick();
        assertEquals(ServerActivity.class.getName(), nextStarted());
    }

    /**
     * The "ar" qualifier runs this test under an Arabic locale, whose right-to-left direction the
     * row must pick up.
     */
    @Test
    @Config(qualifiers = "ar")
    public void rowIsMirroredForRightToLeftLocale() {
        assertMirrored(show().getChildAt(0), true);
    }

    private RecyclerView show() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().findViewById(R.id.server_list);
    }

    private String nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertMirrored(View row, boolean mirrored) {
        assertEquals(mirrored ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR, row.getLayoutDirection());
        // Checks the real placement as well as the flag: in a mirrored row the icon sits to the
        // right of the title, so its left edge is the greater one.
        assertEquals(mirrored, row.findViewById(R.id.iv_item_icon).getLeft() > row.findViewById(R.id.tv_item_title).getLeft());
    }

    private static void assertRow(View row, String title, int icon) {
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with the platform icon ids.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.iv_item_icon)).getDrawable()).getCreatedFromResId());
    }
}
