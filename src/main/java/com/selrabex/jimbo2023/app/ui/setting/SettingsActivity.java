/*
 * Hosts a preference screen. onCreate first obtains SettingsViewModel from a provider scoped to
 * this activity, which creates it and keeps it until the activity is finally destroyed, even
 * though the returned object is not used here. On a fresh start it then adds SettingsFragment,
 * which builds its preference tree from R.xml.settings.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.selrabex.jimbo2023.R;

import base.BaseActivity;

/**
 * Settings screen. It shows the preferences of res/xml/settings.xml, and SettingsViewModel copies
 * each change into the settings store while the screen lives.
 */
public final class SettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A factory of this application's own; the shared AndroidViewModelFactory keeps the first
        // application it was given.
        new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(SettingsViewModel.class);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // SettingsFragment, and replacing it again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // rootKey is null for the top-level screen and names a nested PreferenceScreen when
            // one is opened.
            setPreferencesFromResource(R.xml.settings, rootKey);
        }
    }
}
