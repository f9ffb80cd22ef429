/*
 * Builds bindings for six inflated layouts and stores each in the same six View slots, plus a root
 * and a variant number from 0 to 5. Each static inflate method inflates one layout resource
 * without a parent and fetches its required children one id at a time. It then passes them to the
 * constructor that sets the matching variant. A missing child stops the method with a
 * NullPointerException that names that id. The slot names do not describe what every variant
 * stores, so callers should read variant before casting a slot or choosing between
 * getConstraintRoot and getCompatRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;
import com.vungle.warren.utility.e_2;

/** View binding shared by several popup layouts; {@code variant} tells which layout was inflated. */
public final class LayoutBinding {
    /**
     * Root of the inflated layout: a ConstraintLayout for variants 0 and 1, and a
     * LinearLayoutCompat for variants 2 to 5. It is private, so callers reach it only through the
     * two casting getters.
     */
    private final ViewGroup root;
    /**
     * Holds the animation view in variant 0, a ButtonRegular in variants 1, 3 and 4, the root
     * itself in variant 2, and the second of three buttons in variant 5.
     */
    public final View firstButton;
    /**
     * Holds the extra-bold text in variant 0, a TextViewBold in variants 1 and 2, the second
     * button in variant 3, and the root itself in variants 4 and 5.
     */
    public final View boldText;
    /**
     * Holds a ProgressBar in variants 0 and 3, the root itself in variant 1, a TextViewBold in
     * variant 2, the second button in variant 4, and the third button in variant 5.
     */
    public final View secondButton;
    /**
     * Holds an ImageView in every variant except 3, which stores a FrameLayout, and 5, which
     * stores its first button.
     */
    public final View imageView;
    /**
     * Holds a TextViewRegular in every variant except 3, where it holds the root.
     */
    public final View label;
    /**
     * Each inflate method produces one value, 0 through 5 in the order the methods appear. Only
     * the constructors set it.
     */
    public final int variant;

    /**
     * Variant 1 constructor, used only by inflateAction, which passes the root ConstraintLayout in
     * again as secondButton.
     */
    public LayoutBinding(ConstraintLayout root, ButtonRegular firstButton, ImageView imageView, ConstraintLayout secondButton, TextViewRegular label, TextViewBold boldText) {
        this.variant = 1;
        this.root = root;
        this.firstButton = firstButton;
        this.imageView = imageView;
        this.secondButton = secondButton;
        this.label = label;
        this.boldText = boldText;
    }

    /**
     * Variant 2, used by inflateBoldText, where the root also serves as firstButton. Its parameter
     * types differ from the variant 3 and 4 constructors, which lets overload resolution tell the
     * LinearLayoutCompat forms apart.
     */
    public LayoutBinding(LinearLayoutCompat root, ImageView imageView, LinearLayoutCompat firstButton, TextViewBold secondButton, TextViewRegular label, TextViewBold boldText) {
        this.variant = 2;
        this.root = root;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
        this.boldText = boldText;
    }

    /**
     * Variant 3, used by inflateProgress: the FrameLayout goes into imageView, the second button
     * into boldText, the ProgressBar into secondButton and the root into label.
     */
    public LayoutBinding(LinearLayoutCompat root, FrameLayout imageView, ButtonRegular firstButton, ButtonRegular boldText, LinearLayoutCompat label, ProgressBar secondButton) {
        this.variant = 3;
        this.root = root;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.boldText = boldText;
        this.label = label;
        this.secondButton = secondButton;
    }

    /**
     * Variant 4, used by inflateButtonPair, which stores the root as boldText.
     */
    public LayoutBinding(LinearLayoutCompat root, ButtonRegular firstButton, ButtonRegular secondButton, ImageView imageView, LinearLayoutCompat boldText, TextViewRegular label) {
        this.variant = 4;
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.boldText = boldText;
        this.label = label;
    }

    /**
     * Works only for variants 0 and 1; for any other variant the cast throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) this.root;
    }

    /**
     * Works for variants 2 to 5; a ConstraintLayout root from variant 0 or 1 makes this cast throw
     * ClassCastException.
     */
    public final LinearLayoutCompat getCompatRoot() {
        return (LinearLayoutCompat) this.root;
    }

    public static LayoutBinding inflateVersion(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached, so the caller decides where to add it.
        View view = inflater.inflate(2131492904, null, false);
        // i always holds the id currently being checked, so when e_2.o returns null the exception
        // below names exactly that id. The checks stop at the first missing child.
        int i = 2131296593;
        ImageView imageView = (ImageView) e_2.o(view, 2131296593);
        if (imageView != null) {
            i = 2131296644;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) e_2.o(view, 2131296644);
            if (lottieAnimationView != null) {
                i = 2131296773;
                ProgressBar progressBar = (ProgressBar) e_2.o(view, 2131296773);
                if (progressBar != null) {
                    i = 2131296911;
                    TextViewExtraBold textViewExtraBold = (TextViewExtraBold) e_2.o(view, 2131296911);
                    if (textViewExtraBold != null) {
                        i = R.id.tv_app_version;
                        TextViewRegular textViewRegular = (TextViewRegular) e_2.o(view, R.id.tv_app_version);
                        if (textViewRegular != null) {
                            // Resolves to the seven-argument constructor with variant 0: the
                            // animation view goes into firstButton, the ProgressBar into
                            // secondButton and the extra-bold text into boldText.
                            return new LayoutBinding((ConstraintLayout) view, imageView, lottieAnimationView, progressBar, textViewExtraBold, textViewRegular, 0);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is null; getResourceName turns the saved id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutBinding inflateAction(LayoutInflater inflater) {
        View view = inflater.inflate(2131492929, null, false);
        int i = 2131296397;
        ButtonRegular buttonRegular = (ButtonRegular) e_2.o(view, 2131296397);
        if (buttonRegular != null) {
            i = 2131296589;
            ImageView imageView = (ImageView) e_2.o(view, 2131296589);
            if (imageView != null) {
                // The cast assumes the layout's top element is a ConstraintLayout; any other root
                // throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = 2131296954;
                TextViewRegular textViewRegular = (TextViewRegular) e_2.o(view, 2131296954);
                if (textViewRegular != null) {
                    i = 2131296955;
                    TextViewBold textViewBold = (TextViewBold) e_2.o(view, 2131296955);
                    if (textViewBold != null) {
                        return new LayoutBinding(constraintLayout, buttonRegular, imageView, constraintLayout, textViewRegular, textViewBold);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutBinding inflateBoldText(LayoutInflater inflater) {
        View view = inflater.inflate(2131492930, null, false);
        int i = 2131296362;
        ImageView imageView = (ImageView) e_2.o(view, 2131296362);
        if (imageView != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
            i = 2131296949;
            TextViewBold textViewBold = (TextViewBold) e_2.o(view, 2131296949);
            if (textViewBold != null) {
                i = 2131296956;
                TextViewRegular textViewRegular = (TextViewRegular) e_2.o(view, 2131296956);
                if (textViewRegular != null) {
                    i = 2131296957;
                    TextViewBold textViewBold2 = (TextViewBold) e_2.o(view, 2131296957);
                    if (textViewBold2 != null) {
                        // The first TextViewBold goes into secondButton and the second one into
                        // boldText.
                        return new LayoutBinding(linearLayoutCompat, imageView, linearLayoutCompat, textViewBold, textViewRegular, textViewBold2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutBinding inflateProgress(LayoutInflater inflater) {
        View view = inflater.inflate(2131492932, null, false);
        int i = 2131296336;
        FrameLayout frameLayout = (FrameLayout) e_2.o(view, 2131296336);
        if (frameLayout != null) {
            i = 2131296391;
            ButtonRegular buttonRegular = (ButtonRegular) e_2.o(view, 2131296391);
            if (buttonRegular != null) {
                i = 2131296398;
                ButtonRegular buttonRegular2 = (ButtonRegular) e_2.o(view, 2131296398);
                if (buttonRegular2 != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                    i = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) e_2.o(view, R.id.progressBar);
                    if (progressBar != null) {
                        return new LayoutBinding(linearLayoutCompat, frameLayout, buttonRegular, buttonRegular2, linearLayoutCompat, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutBinding inflateButtonPair(LayoutInflater inflater) {
        View view = inflater.inflate(2131492933, null, false);
        int i = 2131296391;
        ButtonRegular buttonRegular = (ButtonRegular) e_2.o(view, 2131296391);
        if (buttonRegular != null) {
            i = 2131296399;
            ButtonRegular buttonRegular2 = (ButtonRegular) e_2.o(view, 2131296399);
            if (buttonRegular2 != null) {
                i = 2131296618;
                ImageView imageView = (ImageView) e_2.o(view, 2131296618);
                if (imageView != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                    i = 2131296965;
                    TextViewRegular textViewRegular = (TextViewRegular) e_2.o(view, 2131296965);
                    if (textViewRegular != null) {
                        return new LayoutBinding(linearLayoutCompat, buttonRegular, buttonRegular2, imageView, linearLayoutCompat, textViewRegular);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Variant 5 has no image: its three buttons go into imageView, firstButton and secondButton in
     * that order, and the root goes into boldText, through the seven-argument constructor.
     */
    public static LayoutBinding inflateTripleButton(LayoutInflater inflater) {
        View view = inflater.inflate(2131492935, null, false);
        int i = 2131296391;
        ButtonRegular buttonRegular = (ButtonRegular) e_2.o(view, 2131296391);
        if (buttonRegular != null) {
            i = 2131296401;
            ButtonRegular buttonRegular2 = (ButtonRegular) e_2.o(view, 2131296401);
            if (buttonRegular2 != null) {
                i = 2131296403;
                ButtonRegular buttonRegular3 = (ButtonRegular) e_2.o(view, 2131296403);
                if (buttonRegular3 != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                    i = 2131296957;
                    TextViewRegular textViewRegular = (TextViewRegular) e_2.o(view, 2131296957);
                    if (textViewRegular != null) {
                        return new LayoutBinding(linearLayoutCompat, buttonRegular, buttonRegular2, buttonRegular3, linearLayoutCompat, textViewRegular, 5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * General constructor for the variant 0 and 5 factories. Unlike the others it takes variant
     * from the caller, so it accepts any int, and its View-typed slots check nothing beyond View.
     */
    public LayoutBinding(ViewGroup root, View imageView, View firstButton, View secondButton, View boldText, TextViewRegular label, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.boldText = boldText;
        this.label = label;
    }
}
