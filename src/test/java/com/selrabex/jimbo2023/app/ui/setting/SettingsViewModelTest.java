/*
 * Checks, under Robolectric, that while SettingsActivity is open it copies known keys from the
 * default shared preferences into the private "SETTING" file, and that the copying ends once the
 * activity is destroyed. setUp opens the activity before every test, so copying is already live.
 * The tests then change the default preferences, either through the hosted preference fragment or
 * with an editor, and read the "SETTING" file back.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {
    private SharedPreferences prefs;
    private SharedPreferences store;
    private ActivityController<SettingsActivity> controller;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        store = app.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
        // setup() drives the activity through create, start and resume, so copying runs before any
        // test line; a test that needs the screen closed closes it itself.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    @Test
    public void switchAndTextChangedOnTheScreenLandInTheStore() {
        // The preference fragment must be the content of android.R.id.content; if it is hosted
        // elsewhere this gives null and the calls below fail.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Nothing has been changed yet, but the store already holds false and true here, so
        // opening the screen seeds it.
        assertEquals(false, store.getAll().get("pref_allow_insecure"));
        assertEquals(true, store.getAll().get("pref_sniffing_enabled"));
        // Clicking a two-state preference flips it from false to true and saves it; the copy must
        // follow with no further call.
        fragment.findPreference("pref_allow_insecure").performClick();
        ((EditTextPreference) fragment.findPreference("pref_mode")).setText("VPN");
        assertEquals(true, store.getAll().get("pref_allow_insecure"));
        assertEquals("VPN", store.getAll().get("pref_mode"));
    }

    @Test
    public void copiesEachKeyFamilyByTypeWithItsDefaultAndIgnoresOthers() {
        // One key of each type (string, boolean, string set) plus one key the copy does not know;
        // commit writes before returning, so the store can be read right after.
        prefs.edit().putString("pref_mode", "VPN").putBoolean("pref_allow_insecure", true)
                .putBoolean("pref_speed_enabled", false).putStringSet("pref_per_app_proxy_set", Set.of("a.b"))
                .putString("pref_unknown", "x").commit();
        assertEquals(Set.of("a.b"), store.getStringSet("pref_per_app_proxy_set", null));
        assertFalse(store.contains("pref_unknown"));
        // Removing a key must write that key's default into the store, not drop it from there.
        prefs.edit().remove("pref_mode").remove("pref_allow_insecure").remove("pref_speed_enabled")
                .remove("pref_per_app_proxy_set").commit();
        assertEquals("", store.getAll().get("pref_mode"));
        assertEquals(false, store.getAll().get("pref_allow_insecure"));
        // Defaults differ per key: pref_speed_enabled was false and comes back true, while
        // pref_allow_insecure gets false.
        assertEquals(true, store.getAll().get("pref_speed_enabled"));
        // A removed string set becomes an empty set, not absent, so the null fallback is never
        // returned.
        assertEquals(Set.of(), store.getStringSet("pref_per_app_proxy_set", null));
    }

    @Test
    public void stopsCopyingOnceTheScreenIsClosed() {
        // finish only marks the activity; the controller calls below run pause, stop and destroy.
        controller.get().finish();
        controller.pause().stop().destroy();
        prefs.edit().putString("pref_mode", "VPN").commit();
        // pref_mode is not in the store after opening, so finding it here could only come from a
        // copy made after destroy.
        assertFalse(store.contains("pref_mode"));
    }
}
