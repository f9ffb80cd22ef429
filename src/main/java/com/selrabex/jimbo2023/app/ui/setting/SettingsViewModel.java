/*
 * Mirrors chosen app settings from the default SharedPreferences into an MMKV store as the user
 * changes them. The constructor wires up the listener but leaves the store unopened until it is
 * first needed. onSharedPreferenceChanged sorts each key into a read type before encoding it:
 * string, boolean defaulting to false, boolean defaulting to true, or string set. Keys outside
 * those lists are ignored.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.preference.PreferenceManager;

import checks.Preconditions;

import com.tencent.mmkv.MMKV;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Copies changed preference values into an MMKV store under the same key names. The listener is
 * registered when the model is created and unregistered in onCleared.
 */
public final class SettingsViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Resolved on the first getValue, so the provider runs only once a listed preference changes;
     * later changes reuse the same instance.
     */
    private final Lazy<MMKV> mmkv;

    public SettingsViewModel(Application application) {
        super(application);
        Preconditions.checkNotNullParameter(application, "application");
        this.mmkv = LazyKt.lazy(SettingsStorageProvider.INSTANCE);
        // Uses the application context, which outlives the model; onCleared looks up the same
        // default preferences again and must pass this same listener for unregistering to work.
        PreferenceManager.getDefaultSharedPreferences(application).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onCleared() {
        PreferenceManager.getDefaultSharedPreferences(getApplication()).unregisterOnSharedPreferenceChangeListener(this);
        Log.i("sample.vpn.new.project", "Settings ViewModel is cleared");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String str) {
        Preconditions.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Log.d("sample.vpn.new.project","Observe settings changed: " + str);
        // A null key is skipped, so nothing is written and the store is not opened.
        if (str != null) {
            switch (str) {
                // Read as strings, with an empty string when the key is absent, and stored under
                // the same key.
                case "pref_core_loglevel":
                case "pref_mode":
                case "pref_routing_mode":
                case "pref_language":
                case "pref_remote_dns":
                case "pref_domestic_dns":
                case "pref_socks_port":
                case "pref_http_port":
                case "pref_local_dns_port":
                case "pref_v2ray_routing_direct":
                case "pref_v2ray_routing_blocked":
                case "pref_v2ray_routing_agent":
                case "pref_routing_domain_strategy":
                case "pref_vpn_dns":
                    MMKV stringStore = this.mmkv.getValue();
                    // If the provider yields null, the change is not copied; each case repeats
                    // this check.
                    if (stringStore != null) {
                        stringStore.encode(str, sharedPreferences.getString(str, ""));
                        return;
                    }
                    return;
                // Read as booleans that count as false when absent.
                case "pref_allow_insecure":
                case "pref_per_app_proxy":
                case "pref_bypass_apps":
                case "pref_fake_dns_enabled":
                case "pref_local_dns_enabled":
                case "pref_prefer_ipv6":
                case "pref_proxy_sharing_enabled":
                case "pref_confirm_remove":
                    MMKV booleanStore = this.mmkv.getValue();
                    if (booleanStore != null) {
                        booleanStore.encode(str, sharedPreferences.getBoolean(str, false));
                        return;
                    }
                    return;
                // These two are read with true as the fallback, so a key missing from preferences
                // is copied as true rather than false.
                case "pref_speed_enabled":
                case "pref_sniffing_enabled":
                    MMKV defaultOnStore = this.mmkv.getValue();
                    if (defaultOnStore != null) {
                        defaultOnStore.encode(str, sharedPreferences.getBoolean(str, true));
                        return;
                    }
                    return;
                // Read as a string set, with an empty set when absent.
                case "pref_per_app_proxy_set":
                    MMKV setStore = this.mmkv.getValue();
                    if (setStore != null) {
                        setStore.encode(str, sharedPreferences.getStringSet(str, Collections.emptySet()));
                        return;
                    }
                    return;
                // Any other key is not copied.
                default:
                    return;
            }
        }
    }
}
