/*
 * Holds references to the views of a header layout with two images, three text views, a disconnect
 * button and a frame for a native ad. inflate looks up each child in order and stops at the first
 * missing one with a NullPointerException naming it. Otherwise it builds the binding with variant
 * 1. The public constructor also lets callers build one from views they already have.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;
import com.vungle.warren.utility.e_2;

public final class HeaderLayoutBinding {
    /**
     * inflate always sets 1, and a caller using the constructor may pass any value.
     */
    public final int variant;

    private final LinearLayoutCompat root;
    /**
     * firstImage and title are typed as View, so callers must cast them to reach ImageView or text
     * methods.
     */
    public final View firstImage;
    public final ImageView secondImage;
    /**
     * The disconnect button, a child of the root.
     */
    public final TextView container;
    public final View title;
    public final TextView subtitle;
    public final TextView caption;
    public final FrameLayout nativeAdFrame;

    /**
     * Stores the arguments without checks, and only inflate guarantees they are non-null.
     */
    public HeaderLayoutBinding(
            LinearLayoutCompat rootView, View firstImage,
            ImageView secondImage, TextView container,
            View title, TextView subtitle,
            TextView caption, FrameLayout nativeAdFrame, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.nativeAdFrame = nativeAdFrame;
    }

    public static HeaderLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching it, so the caller must add the returned
        // root to a hierarchy.
        View root = inflater.inflate(2131492934, null, false);
        // id is written before each lookup, so the final error names the view that was not found.
        int id = 2131296363;
        ImageView firstImageView = (ImageView) e_2.o(root, id);
        if (firstImageView != null) {
            id = 2131296364;
            ImageView secondImageView = (ImageView) e_2.o(root, id);
            if (secondImageView != null) {
                // The root is cast rather than looked up, so the layout's top element must be a
                // LinearLayoutCompat or this throws ClassCastException.
                LinearLayoutCompat rootView = (LinearLayoutCompat) root;
                id = 2131296949;
                TextViewBold titleView = (TextViewBold) e_2.o(root, id);
                if (titleView != null) {
                    id = 2131296956;
                    TextViewRegular subtitleView = (TextViewRegular) e_2.o(root, id);
                    if (subtitleView != null) {
                        id = 2131296957;
                        TextViewBold captionView = (TextViewBold) e_2.o(root, id);
                        if (captionView != null) {
                            id = R.id.btn_disconnect;
                            ButtonRegular disconnectButton = (ButtonRegular) e_2.o(root, id);
                            if (disconnectButton != null) {
                                id = R.id.native_ad_frame;
                                FrameLayout nativeAdFrame = (FrameLayout) e_2.o(root, id);
                                if (nativeAdFrame != null) {
                                    // container is the disconnect button, not the root.
                                    return new HeaderLayoutBinding(rootView, firstImageView,
                                            secondImageView, disconnectButton,
                                            titleView, subtitleView,
                                            captionView, nativeAdFrame, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the caption lookup fails, id still
        // holds the caption id and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every variant, including unknown values through default, returns the same root, so the
     * variant value never changes the result.
     */
    public LinearLayoutCompat getRoot() {
        switch (variant) {
            case 0:
            default:
                return root;
            case 1:
                return root;
        }
    }
}
