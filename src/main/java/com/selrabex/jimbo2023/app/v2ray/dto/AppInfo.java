/*
 * An immutable value holder for one installed app. Its name, package, icon and system flag are
 * fixed at construction and read only through the getters.
 */
package com.selrabex.jimbo2023.app.v2ray.dto;

import android.graphics.drawable.Drawable;

/** One installed app, as listed for per-app proxying. */
public final class AppInfo {
    private final String appName;
    private final String packageName;
    private final Drawable appIcon;
    /**
     * Taken as given by the creator; this class does not work it out from the package.
     */
    private final boolean systemApp;

    public AppInfo(String appName, String packageName, Drawable appIcon, boolean systemApp) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.systemApp = systemApp;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public Drawable getAppIcon() {
        return this.appIcon;
    }

    public boolean isSystemApp() {
        return this.systemApp;
    }
}
