/*
 * Holds the result of inflating one layout with two ButtonRegular children. inflateSingle inflates
 * it unattached, checks both buttons in order, and stores the LinearLayoutCompat root both as root
 * and as container, with variant 0. A missing button ends in a NullPointerException that names its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.vungle.warren.utility.e_2;

public final class SingleLayoutBinding {
    private final ViewGroup root;
    public final View container;
    public final View firstButton;
    public final View secondButton;
    /**
     * Set by the caller; inflateSingle always passes 0.
     */
    public final int variant;

    public SingleLayoutBinding(ViewGroup root, View firstButton, View secondButton, View container, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
    }

    public final LinearLayout getLinearRoot() {
        return (LinearLayout) this.root;
    }

    /**
     * Matches the LinearLayoutCompat root that inflateSingle stores.
     */
    public final LinearLayoutCompat getCompatRoot() {
        return (LinearLayoutCompat) this.root;
    }

    public static SingleLayoutBinding inflateSingle(LayoutInflater inflater) {
        View view = inflater.inflate(2131492931, null, false);
        // i holds the id being checked, so the exception can name the first missing button.
        int i = 2131296391;
        ButtonRegular buttonRegular = (ButtonRegular) e_2.o(view, 2131296391);
        if (buttonRegular != null) {
            i = 2131296396;
            ButtonRegular buttonRegular2 = (ButtonRegular) e_2.o(view, 2131296396);
            if (buttonRegular2 != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                return new SingleLayoutBinding(linearLayoutCompat, buttonRegular, buttonRegular2, linearLayoutCompat, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
