/*
 * Holds the views of one server row exactly as passed in: the card root behind getRoot, and the
 * public final fields the adapter reads and updates. Nothing is looked up or checked here, so the
 * caller must supply views that all come from the same row.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

/**
 * Binding for one server row of ServerAdapter. The adapter looks the views up itself and builds
 * this from them.
 */
public final class ServerItemBinding {
    private final MaterialCardView rootView;
    public final LinearLayout llServer;
    public final RadioButton rbSelected;
    public final TextViewRegular tvPing;
    public final TextViewRegular tvServerName;

    public ServerItemBinding(MaterialCardView rootView, LinearLayout llServer,
                             RadioButton rbSelected, TextViewRegular tvPing,
                             TextViewRegular tvServerName) {
        this.rootView = rootView;
        this.llServer = llServer;
        this.rbSelected = rbSelected;
        this.tvPing = tvPing;
        this.tvServerName = tvServerName;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
