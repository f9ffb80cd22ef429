/*
 * Holds references to the views of a list item or card layout. Two constructors take different
 * view types for the same fields. One takes a MaterialCardView root with a RecyclerView and a
 * RelativeLayout among its children; the other, used by inflate, takes a LinearLayoutCompat root
 * with the custom button and text classes. The fields use wide types such as View and ViewGroup so
 * either set fits, and each of the two root getters casts rootView to one of the two root types.
 * inflate stops at the first missing child with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;
import com.vungle.warren.utility.e_2;

public final class MainItemBinding {

    /**
     * Typed as ViewGroup so it can hold either constructor's root, and getRoot and getCardRoot
     * each cast it to one concrete type.
     */
    private final ViewGroup rootView;
    public final ViewGroup frame;
    public final ImageView imageButton;
    public final View regularButton;
    public final ImageView image;
    public final View progressBar;
    public final View titleText;
    public final AppCompatTextView boldText;
    
    /**
     * The parameter order differs from the other constructor: image is second here but fifth
     * there, so switching constructors means reordering the arguments.
     */
    public MainItemBinding(MaterialCardView rootView, ImageView image,
                           RelativeLayout frame, ImageView imageButton,
                           LinearLayout regularButton, LinearLayout progressBar,
                           RecyclerView titleText, TextViewMedium boldText) {
        this.rootView = rootView;
        this.image = image;
        this.frame = frame;
        this.imageButton = imageButton;
        this.regularButton = regularButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.boldText = boldText;
    }

    public static MainItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching it, so the caller must add the root to a
        // hierarchy.
        View root = inflater.inflate(2131492895, null, false);
        // id is set before each lookup, so on failure it names the child that was not found.
        int id = 2131296336;
        FrameLayout frameView = (FrameLayout) e_2.o(root, id);
        if (frameView != null) {
            id = 2131296392;
            ImageButton imageButtonView = (ImageButton) e_2.o(root, id);
            if (imageButtonView != null) {
                id = 2131296394;
                ButtonRegular regularButtonView = (ButtonRegular) e_2.o(root, id);
                if (regularButtonView != null) {
                    id = 2131296618;
                    ImageView imageView = (ImageView) e_2.o(root, id);
                    if (imageView != null) {
                        id = R.id.progressBar;
                        ProgressBar progressView = (ProgressBar) e_2.o(root, id);
                        if (progressView != null) {
                            id = 2131296950;
                            TextViewRegular titleView = (TextViewRegular) e_2.o(root, id);
                            if (titleView != null) {
                                id = 2131296951;
                                TextViewExtraBold boldTextView = (TextViewExtraBold) e_2.o(root, id);
                                if (boldTextView != null) {
                                    // The root is cast to LinearLayoutCompat, which selects the
                                    // second constructor. A layout whose top element is another
                                    // type throws ClassCastException here.
                                    return new MainItemBinding((LinearLayoutCompat) root, frameView, imageButtonView,
                                            regularButtonView, imageView,
                                            progressView,
                                            titleView, boldTextView);
                                }                            }
                        }
                    }
                }
            }
        }
        // For example, if the progress bar lookup returns null, id still equals R.id.progressBar
        // and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Used by inflate, and it stores the arguments without checks.
     */
    public MainItemBinding(LinearLayoutCompat rootView, FrameLayout frame,
                           ImageButton imageButton, ButtonRegular regularButton,
                           ImageView image, ProgressBar progressBar,
                           TextViewRegular titleText, TextViewExtraBold boldText) {
        this.rootView = rootView;
        this.frame = frame;
        this.imageButton = imageButton;
        this.regularButton = regularButton;
        this.image = image;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.boldText = boldText;
    }

    /**
     * Works only for bindings built with a LinearLayoutCompat root, such as those from inflate.
     * For others the cast throws ClassCastException.
     */
    public final LinearLayoutCompat getRoot() {
        return (LinearLayoutCompat) rootView;
    }

    /**
     * Works only for bindings built by the MaterialCardView constructor. On a binding from inflate
     * the cast throws ClassCastException.
     */
    public final MaterialCardView getCardRoot() {
        return (MaterialCardView) rootView;
    }
}
