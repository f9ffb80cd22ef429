/*
 * onCreate builds an AppInfo for every installed application, with its label, icon and a flag for
 * system apps, hands the list and the saved package set to AppListAdapter, and shows it in a
 * RecyclerView made in code. onPause writes the adapter's selected packages back under the same
 * key, so the saved set follows each visit.
 */
package com.selrabex.jimbo2023.app.ui.perapp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import base.BaseActivity;

/**
 * Per-app screen. It lists the installed apps, ticked as saved in pref_per_app_proxy_set, and
 * saves the ticked set there again when the screen is left.
 */
public final class PerAppActivity extends BaseActivity {
    private static final String KEY = "pref_per_app_proxy_set";
    private AppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flag 0 asks for no extra metadata; system apps are listed too, marked by the FLAG_SYSTEM
        // bit.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            apps.add(new AppInfo(info.loadLabel(pm).toString(), info.packageName, pm.getApplicationIcon(info),
                    (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
        }
        // getStringSet returns the null default when nothing has been saved yet, so the adapter
        // gets null on first use.
        adapter = new AppListAdapter(this, apps, PreferenceManager.getDefaultSharedPreferences(this).getStringSet(KEY, null));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onPause() {
        // Saving on every pause, not only on destroy, keeps the ticks even if the process is
        // killed later; apply writes in the background.
        super.onPause();
        // A copy, so that later ticks never change the set that the preferences hold.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putStringSet(KEY, new HashSet<>(adapter.getSelectedPackages())).apply();
    }
}
