/*
 * Inflates the native ad layout and checks each asset view in a fixed order, stopping at the first
 * one missing. When all nine are present it wraps them with the NativeAdView root; otherwise it
 * throws an exception built from the resource name of the failing ID. The resulting fields are
 * final, so a binding always refers to the views of one inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selrabex.jimbo2023.R;
import com.vungle.warren.utility.e_2;

/**
 * Binding for the native ad layout, whose root is a NativeAdView. Each asset view is a field, so
 * the caller can register it with the ad view and fill it.
 */
public final class NativeAdBinding {
    /**
     * Typed as NativeAdView so that getRoot needs no cast and the caller can register the asset
     * fields on it.
     */
    private final NativeAdView rootView;
    public final MediaView adMedia;
    public final TextView adHeadline;
    public final TextView adBody;
    public final Button adCallToAction;
    public final ImageView adAppIcon;
    public final TextView adPrice;
    public final RatingBar adStars;
    public final TextView adStore;
    public final TextView adAdvertiser;

    private NativeAdBinding(NativeAdView rootView, MediaView adMedia, TextView adHeadline,
                            TextView adBody, Button adCallToAction, ImageView adAppIcon,
                            TextView adPrice, RatingBar adStars, TextView adStore,
                            TextView adAdvertiser) {
        this.rootView = rootView;
        this.adMedia = adMedia;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adAppIcon = adAppIcon;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adAdvertiser = adAdvertiser;
    }

    /**
     * Inflated with no parent and not attached. id is set before each lookup, so the exception
     * names the first view not found and no partial binding is returned.
     */
    public static NativeAdBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's layout_ attributes are not turned into layout params,
        // so whoever adds the view supplies them.
        View root = inflater.inflate(R.layout.native_ad, null, false);
        int id = R.id.ad_media;
        // Each cast runs before its null check, so a view of the wrong type throws
        // ClassCastException rather than the missing-view error.
        MediaView adMedia = (MediaView) e_2.o(root, id);
        // Every check nests the next, so a null skips all later lookups and falls through to the
        // throw with id still holding the failing ID. Example: if ad_price is null, id equals
        // R.id.ad_price and the message ends with that resource's name.
        if (adMedia != null) {
            id = R.id.ad_headline;
            TextView adHeadline = (TextView) e_2.o(root, id);
            if (adHeadline != null) {
                id = R.id.ad_body;
                TextView adBody = (TextView) e_2.o(root, id);
                if (adBody != null) {
                    id = R.id.ad_call_to_action;
                    Button adCallToAction = (Button) e_2.o(root, id);
                    if (adCallToAction != null) {
                        id = R.id.ad_app_icon;
                        ImageView adAppIcon = (ImageView) e_2.o(root, id);
                        if (adAppIcon != null) {
                            id = R.id.ad_price;
                            TextView adPrice = (TextView) e_2.o(root, id);
                            if (adPrice != null) {
                                id = R.id.ad_stars;
                                RatingBar adStars = (RatingBar) e_2.o(root, id);
                                if (adStars != null) {
                                    id = R.id.ad_store;
                                    TextView adStore = (TextView) e_2.o(root, id);
                                    if (adStore != null) {
                                        id = R.id.ad_advertiser;
                                        TextView adAdvertiser = (TextView) e_2.o(root, id);
                                        if (adAdvertiser != null) {
                                            // The root must be a NativeAdView, or this cast throws
                                            // ClassCastException.
                                            return new NativeAdBinding((NativeAdView) root, adMedia,
                                                    adHeadline, adBody, adCallToAction, adAppIcon,
                                                    adPrice, adStars, adStore, adAdvertiser);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup gave null; getResourceName yields the full
        // package:type/entry name and throws Resources.NotFoundException for an unknown ID.
        String resourceName = root.getResources().getResourceName(id);
        // Nothing here catches this, so it reaches the caller of inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The same view inflate created; the binding never adds it to a parent.
     */
    public NativeAdView getRoot() {
        return rootView;
    }
}
