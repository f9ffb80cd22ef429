/*
 * Shows items in a RecyclerView as rows, each an icon beside a title. onCreateViewHolder inflates
 * a row, checks that its image and text views exist, wraps them in a binding and sets the row's
 * layout direction from the default locale. onBindViewHolder then has the holder copy the item's
 * title and icon into those views. The caller's list is stored as given, not copied, and
 * getItemCount reads its current size.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleLayoutBinding;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import models.IconTextItem;

import java.util.ArrayList;
import java.util.Locale;

public final class IconTextAdapter extends RecyclerView.Adapter<IconTextAdapter.IconTextViewHolder> {
    private Context context;
    private ArrayList<IconTextItem> items;

    public static final class IconTextViewHolder extends RecyclerView.ViewHolder {
        private final SingleLayoutBinding binding;

        public IconTextViewHolder(SingleLayoutBinding binding) {
            super(binding.getLinearRoot());
            this.binding = binding;
        }

        /**
         * The binding field named container holds the title text view and secondButton holds the
         * icon image view, matching the order they are passed to the binding in
         * onCreateViewHolder.
         */
        public final void bind(IconTextItem item) {
            ((TextViewMedium) this.binding.container).setText(item.getTitle());
            ((ImageView) this.binding.secondButton).setImageResource(item.getIconRes());
        }
    }

    public IconTextAdapter(ArrayList<IconTextItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(IconTextViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public IconTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131493038, parent, false);
        // missingId is set before each lookup, so if a view is absent the exception below names
        // the last resource that was looked up.
        int missingId = 2131296725;
        ImageView imageView = (ImageView) com.vungle.warren.utility.e_2.o(inflate, 2131296725);
        if (imageView != null) {
            missingId = 2131296728;
            TextViewMedium textViewMedium = (TextViewMedium) com.vungle.warren.utility.e_2.o(inflate, 2131296728);
            if (textViewMedium != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                SingleLayoutBinding singleLayoutBinding = new SingleLayoutBinding(linearLayout, linearLayout, imageView, textViewMedium, 2);
                // Mirror the row for right-to-left locales
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    // Only the left-to-right branch sets start gravity on the title. In a
                    // right-to-left locale such as Arabic, the title keeps the gravity it was
                    // inflated with.
                    textViewMedium.setGravity(Gravity.START);
                }
                return new IconTextViewHolder(singleLayoutBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
