/*
 * A plain holder for the views of one location row: the constructor stores them and getRoot
 * returns the card that encloses them. It inflates and looks up nothing and checks nothing for
 * null, so every view passed in must already belong to that row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

/**
 * Binding for one location row of LocationAdapter. The adapter looks the views up itself and
 * builds this from them.
 */
public final class LocationItemBinding {
    private final MaterialCardView rootView;
    /**
     * The public final fields let the adapter reach each view directly, and they cannot be
     * reassigned once the binding is built.
     */
    public final ImageView btnCollapse;
    public final RelativeLayout expandableLayout;
    public final ImageView ivCountryFlag;
    public final LinearLayout linearLayout;
    public final LinearLayout llLocation;
    public final RecyclerView rvServers;
    public final TextViewMedium tvCountryName;

    public LocationItemBinding(MaterialCardView rootView, ImageView btnCollapse,
                               RelativeLayout expandableLayout, ImageView ivCountryFlag,
                               LinearLayout linearLayout, LinearLayout llLocation,
                               RecyclerView rvServers, TextViewMedium tvCountryName) {
        this.rootView = rootView;
        this.btnCollapse = btnCollapse;
        this.expandableLayout = expandableLayout;
        this.ivCountryFlag = ivCountryFlag;
        this.linearLayout = linearLayout;
        this.llLocation = llLocation;
        this.rvServers = rvServers;
        this.tvCountryName = tvCountryName;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
