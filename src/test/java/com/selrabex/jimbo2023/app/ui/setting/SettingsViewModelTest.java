package com.selrabex.jimbo2023.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {
    private SharedPreferences prefs;
    private SharedPreferences store;
    private SettingsViewModel model;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        store = app.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
        model = new SettingsViewModel(app);
    }

    @Test
    public void copiesEachKeyFamilyByTypeWithItsDefaultAndIgnoresOthers() {
        prefs.edit().putString("pref_mode", "VPN").putBoolean("pref_allow_insecure", true)
                .putBoolean("pref_speed_enabled", false).putStringSet("pref_per_app_proxy_set", Set.of("a.b"))
                .putString("pref_unknown", "x").commit();
        assertEquals(Map.of("pref_mode", "VPN", "pref_allow_insecure", true, "pref_speed_enabled", false,
                "pref_per_app_proxy_set", Set.of("a.b")), store.getAll());
        prefs.edit().remove("pref_mode").remove("pref_allow_insecure").remove("pref_speed_enabled")
                .remove("pref_per_app_proxy_set").remove("pref_unknown").commit();
        assertEquals(Map.of("pref_mode", "", "pref_allow_insecure", false, "pref_speed_enabled", true,
                "pref_per_app_proxy_set", Set.of()), store.getAll());
    }

    @Test
    public void stopsCopyingAfterOnCleared() {
        model.onCleared();
        prefs.edit().putString("pref_mode", "VPN").commit();
        assertFalse(store.contains("pref_mode"));
    }
}
