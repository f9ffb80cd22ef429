/*
 * Lists apps with checkboxes so the user can pick a set of package names, with an extra header row
 * at position 0. The selection lives in one HashSet of package names. bind reads it to set each
 * checkbox, and onClick adds to it or removes from it. getSelectedPackages returns that same set,
 * so callers see the live choice. Item count, view type and binding all share one offset: adapter
 * position p shows apps.get(p - 1).
 */
package com.selrabex.jimbo2023.app.ui.perapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.ui.binding.AppItemBinding;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.HeaderViewHolder> {
    private final List<AppInfo> apps;
    private final HashSet<String> selectedPackages;

    public final class AppViewHolder extends HeaderViewHolder implements View.OnClickListener {
        private AppInfo appInfo;
        private final AppItemBinding binding;

        /**
         * Holders are reused across rows, so the checkbox is always recomputed from the set rather
         * than left over from the previous app. appInfo is stored here for onClick.
         */
        public final void bind(AppInfo info) {
            this.appInfo = info;
            ((AppCompatImageView) this.binding.icon).setImageDrawable(info.getAppIcon());
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) this.binding.checkBox;
            HashSet<String> selectedPackages = AppListAdapter.this.getSelectedPackages();
            appCompatCheckBox.setChecked(selectedPackages.contains(this.appInfo.getPackageName()));
            ((AppCompatTextView) this.binding.packageName).setText(info.getPackageName());
            if (info.isSystemApp()) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) this.binding.appName;
                // System apps get a "** " prefix, so "Settings" shows as "** Settings". "%1s" only
                // sets a minimum width of one character.
                String format = String.format("** %1s", info.getAppName());
                appCompatTextView.setText(format);
            } else {
                ((AppCompatTextView) this.binding.appName).setText(info.getAppName());
            }
            // The holder itself is the listener and reads appInfo at click time, so a recycled row
            // toggles the app it currently shows.
            this.itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            HashSet<String> selectedPackages = AppListAdapter.this.getSelectedPackages();
            if (selectedPackages.contains(this.appInfo.getPackageName())) {
                selectedPackages.remove(this.appInfo.getPackageName());
                ((AppCompatCheckBox) this.binding.checkBox).setChecked(false);
                return;
            }
            selectedPackages.add(this.appInfo.getPackageName());
            ((AppCompatCheckBox) this.binding.checkBox).setChecked(true);
        }

        public AppViewHolder(AppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public AppListAdapter(BaseActivity activity, List<AppInfo> list, Set<String> set) {
        this.apps = list;
        // Copies the given set, so clicks never change the caller's set. A null set starts with
        // nothing selected.
        this.selectedPackages = set == null ? new HashSet<>() : new HashSet<>(set);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // Header holders are not AppViewHolder and get nothing bound. With 3 apps, position 3
        // binds apps.get(2).
        if (holder instanceof AppViewHolder) {
            // Position 0 is the header row
            int appIndex = position - 1;
            AppInfo appInfo = this.apps.get(appIndex);
            ((AppViewHolder) holder).bind(appInfo);
        }
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // View type 1 builds an app row. Each required child is looked up in turn, and missingId
        // tracks the current one so the exception names the view that was absent.
        if (viewType != 0) {
            View inflate = LayoutInflater.from(context).inflate(2131492949, parent, false);
            int missingId = 2131296424;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) com.vungle.warren.utility.e_2.o(inflate, 2131296424);
            if (appCompatCheckBox != null) {
                missingId = R.id.icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) com.vungle.warren.utility.e_2.o(inflate, missingId);
                if (appCompatImageView != null) {
                    missingId = R.id.name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) com.vungle.warren.utility.e_2.o(inflate, missingId);
                    if (appCompatTextView != null) {
                        missingId = 2131296749;
                        AppCompatTextView packageTextView = (AppCompatTextView) com.vungle.warren.utility.e_2.o(inflate, 2131296749);
                        if (packageTextView != null) {
                            return new AppViewHolder(new AppItemBinding((LinearLayout) inflate, appCompatCheckBox, appCompatImageView, appCompatTextView, packageTextView));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        View view = new View(context);
        // The dimension is multiplied by zero, so the header spans the full width but is zero
        // pixels tall.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(2131165276) * 0));
        return new HeaderViewHolder(view);
    }

    public final List<AppInfo> getApps() {
        return this.apps;
    }

    public final HashSet<String> getSelectedPackages() {
        return this.selectedPackages;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header: 3 apps give 4 rows, and an empty list still gives 1.
        return this.apps.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
