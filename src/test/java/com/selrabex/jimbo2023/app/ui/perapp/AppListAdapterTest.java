/*
 * Robolectric tests of the per-app list: installed packages appear as ticked or unticked rows
 * behind a header, and ticks made on the screen are written to the store when it is left. setUp
 * installs two packages into the shadow package manager, one flagged as a system app and both with
 * the same icon, and seeds a saved set holding only the system package. list() idles the looper
 * and takes the RecyclerView as the first child of the content view, and row() finds a row by its
 * package text.
 */
package com.selrabex.jimbo2023.app.ui.perapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One shared instance, so assertRow can use assertSame to check that a row shows exactly the
     * icon the package manager hands out.
     */
    private final Drawable icon = new ColorDrawable(0xff00ff00);

    @Before
    public void setUp() {
        install("Maps", "com.example.maps", 0);
        install("Settings", "com.android.settings", ApplicationInfo.FLAG_SYSTEM);
        // commit() writes synchronously, so the seeded set is in place before any activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("pref_per_app_proxy_set", Set.of("com.android.settings")).commit();
    }

    @Test
    public void listsInstalledAppsBehindHeaderTickedAsSaved() {
        RecyclerView list = list(Robolectric.buildActivity(PerAppActivity.class).setup().get());
        // Child 0 is a header of zero height spanning the list's width; row() skips it.
        assertEquals(0, list.getChildAt(0).getHeight());
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertRow(row(list, "com.example.maps"), "Maps", false);
        // The system app's label gets a "** " prefix, and it is ticked because its package is in
        // the seeded set.
        assertRow(row(list, "com.android.settings"), "** Settings", true);
    }

    @Test
    public void settingsEntryOpensListWhoseTicksReachTheStoreOnLeaving() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("pref_per_app_proxy_set").performClick();
        // The preference click launches an intent, and the test builds PerAppActivity from that
        // same intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        ActivityController<PerAppActivity> perApp = Robolectric.buildActivity(PerAppActivity.class, next).setup();
        View maps = row(list(perApp.get()), "com.example.maps");
        maps.performClick();
        // Two taps toggle the box on and back off; the third tap leaves it ticked.
        maps.performClick();
        assertEquals(false, ((CheckBox) maps.findViewById(R.id.check_box)).isChecked());
        maps.performClick();
        assertTrue(((CheckBox) maps.findViewById(R.id.check_box)).isChecked());
        // The set is read from the "SETTING" file only after the activity has been left and
        // destroyed; it holds the new tick plus the package seeded in setUp.
        perApp.pause().stop().destroy();
        assertEquals(Set.of("com.example.maps", "com.android.settings"),
                app.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getStringSet("pref_per_app_proxy_set", null));
    }

    private void install(String label, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, icon);
    }

    private static RecyclerView list(PerAppActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(RecyclerView list, String packageName) {
        // Starts at 1 to skip the header row; only attached rows are searched, and a package with
        // no row fails with an AssertionError.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (packageName.equals(((TextView) row.findViewById(R.id.package_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + packageName);
    }

    private void assertRow(View row, String name, boolean ticked) {
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertSame(icon, ((ImageView) row.findViewById(R.id.icon)).getDrawable());
        assertEquals(ticked, ((CheckBox) row.findViewById(R.id.check_box)).isChecked());
    }
}
