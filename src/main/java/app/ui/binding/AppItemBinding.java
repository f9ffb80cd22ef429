/*
 * Groups the checkbox, icon, app name and package text of one app row with the row's root, so the
 * list adapter reaches them without looking them up again.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding for one app row of AppListAdapter. The adapter looks the views up itself and builds this
 * from them.
 */
public final class AppItemBinding {
    /**
     * Private behind getRoot, unlike the public view fields; the constructor makes no null checks,
     * so a null passed in stays null.
     */
    private final LinearLayout rootView;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView icon;
    public final AppCompatTextView appName;
    public final AppCompatTextView packageName;

    public AppItemBinding(LinearLayout rootView, AppCompatCheckBox checkBox,
                          AppCompatImageView icon, AppCompatTextView appName,
                          AppCompatTextView packageName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.appName = appName;
        this.packageName = packageName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
