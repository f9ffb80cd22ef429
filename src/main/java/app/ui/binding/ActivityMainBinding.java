/*
 * Holds typed references to the views of the main activity layout, found once so callers avoid
 * repeated lookups. inflate inflates the layout and looks up each required child id in a fixed
 * order inside nested null checks. It builds the nested ImageViewsBinding and SingleLayoutBinding
 * from their own sub-views, and calls the private constructor only when every lookup succeeds. The
 * first missing view ends the walk with a NullPointerException naming that view's resource. Every
 * field is final and set only in the constructor, so a binding never changes after creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;
import com.vungle.warren.utility.e_2;

/**
 * Instances come only from inflate because the constructor is private, and each instance is tied
 * to one inflated view tree.
 */
public final class ActivityMainBinding {
    /**
     * This is the same object as rootDrawer, since inflate passes the root DrawerLayout for both.
     * It stays private and is exposed through getDrawer.
     */
    private final DrawerLayout drawer;
    /**
     * Wraps the action_bar child. ImageViewsBinding.bind looks up its two images relative to that
     * child, not to the root.
     */
    public final ImageViewsBinding actionBar;
    public final FrameLayout contentFrame;
    public final ImageView navIcon;
    public final ImageView searchIcon;
    public final ImageView backIcon;
    public final ImageView profileIcon;
    public final LottieAnimationView animation;
    public final ImageView closeIcon;
    /**
     * Built in inflate from three text views that are looked up inside the sub header view rather
     * than the root.
     */
    public final SingleLayoutBinding subHeader;

    /**
     * The inflated root itself, cast to DrawerLayout rather than searched for as a child.
     */
    public final DrawerLayout rootDrawer;

    public final ImageView helpIcon;

    public final ImageView shareIcon;

    public final ImageView starIcon;

    public final ImageView logoIcon;

    public final LinearLayoutCompat leftPanel;

    public final LinearLayoutCompat rightPanel;

    public final LinearLayout topList;

    public final LinearLayout bottomList;

    /**
     * inflate sets no adapter or layout manager on it, so the caller must set both before it can
     * show items.
     */
    public final RecyclerView serverList;

    public final TextViewExtraBold titleText;

    public final TextViewExtraBold subtitleText;

    public final TextViewMedium statusText;

    public final TextViewRegular hintText;

    public final TextView footerText;

    /**
     * Stores each argument with no checks. The values are non-null only because inflate tests
     * every view before calling this.
     */
    private ActivityMainBinding(DrawerLayout rootView,
                                 ImageViewsBinding actionBar,
                                 FrameLayout contentFrame,
                                 ImageView navIcon,
                                 ImageView searchIcon,
                                 ImageView backIcon,
                                 ImageView profileIcon,
                                 LottieAnimationView animation,
                                 ImageView closeIcon,
                                 SingleLayoutBinding subHeader,
                                 DrawerLayout rootDrawer,
                                 ImageView helpIcon,
                                 ImageView shareIcon,
                                 ImageView starIcon,
                                 ImageView logoIcon,
                                 LinearLayoutCompat leftPanel,
                                 LinearLayoutCompat rightPanel,
                                 LinearLayout topList,
                                 LinearLayout bottomList,
                                 RecyclerView serverList,
                                 TextViewExtraBold titleText,
                                 TextViewExtraBold subtitleText,
                                 TextViewMedium statusText,
                                 TextViewRegular hintText,
                                 TextView footerText) {
        // The root goes into the private drawer field, and the same object also arrives as the
        // rootDrawer argument.
        this.drawer = rootView;
        this.actionBar = actionBar;
        this.contentFrame = contentFrame;
        this.navIcon = navIcon;
        this.searchIcon = searchIcon;
        this.backIcon = backIcon;
        this.profileIcon = profileIcon;
        this.animation = animation;
        this.closeIcon = closeIcon;
        this.subHeader = subHeader;
        this.rootDrawer = rootDrawer;
        this.helpIcon = helpIcon;
        this.shareIcon = shareIcon;
        this.starIcon = starIcon;
        this.logoIcon = logoIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topList = topList;
        this.bottomList = bottomList;
        this.serverList = serverList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Inflates the main layout with no parent and without attaching it, so the caller must attach
     * the returned root, and no parent layout params are applied. id always holds the id of the
     * lookup just attempted, so a failure message names the view that was missing. Each result is
     * checked before the next lookup starts, so when several views are absent the order of lookups
     * decides which one is reported.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131492898, null, false);
        int id = R.id.action_bar;
        // Kept as a plain View because it goes to ImageViewsBinding.bind, which finds its own
        // children inside it.
        View actionBarView = e_2.o(root, id);
        // In this labeled block, any failed root-level lookup falls out through the closing braces
        // to the shared error after the block. A failure inside the sub header throws before it
        // gets there.
        missingView:
        {
            if (actionBarView != null) {
                ImageViewsBinding actionBar = ImageViewsBinding.bind(actionBarView);
                // Each step writes id before its lookup, so the value is correct even when that
                // lookup returns null.
                id = 2131296336;
                // Each lookup casts the returned View to the expected class. A view of another
                // class under that id throws ClassCastException instead of the missing-view error.
                FrameLayout contentFrame = (FrameLayout) e_2.o(root, id);
                if (contentFrame != null) {
                    id = 2131296331;
                    // This view must be present: a null here aborts inflation with this id in the
                    // message, just like the views that are stored.
                    if ((LinearLayoutCompat) e_2.o(root, id) != null) {
                        id = 2131296395;
                        ImageView navIcon = (ImageView) e_2.o(root, id);
                        if (navIcon != null) {
                            id = 2131296400;
                            ImageView searchIcon = (ImageView) e_2.o(root, id);
                            if (searchIcon != null) {
                                id = 2131296402;
                                ImageView backIcon = (ImageView) e_2.o(root, id);
                                if (backIcon != null) {
                                    id = 2131296404;
                                    ImageView profileIcon = (ImageView) e_2.o(root, id);
                                    if (profileIcon != null) {
                                        id = 2131296405;
                                        LottieAnimationView animation = (LottieAnimationView) e_2.o(root, id);
                                        if (animation != null) {
                                            id = 2131296406;
                                            ImageView closeIcon = (ImageView) e_2.o(root, id);
                                            if (closeIcon != null) {
                                                // Looked up as a plain View because the sub header's
                                                // children are then searched relative to it, not to
                                                // the root.
                                                id = 2131296446;
                                                View subHeaderView = e_2.o(root, id);
                                                if (subHeaderView != null) {
                                                    // ids inside the sub header are reported against the sub header view
                                                    int subHeaderId = 2131296958;
                                                    // subHeaderId is kept apart from id so the inner
                                                    // error path can name the inner view while id still
                                                    // holds the sub header's own id.
                                                    TextViewBold subHeaderTitle = (TextViewBold) e_2.o(subHeaderView, subHeaderId);
                                                    if (subHeaderTitle != null) {
                                                        subHeaderId = 2131296959;
                                                        TextViewRegular subHeaderSubtitle = (TextViewRegular) e_2.o(subHeaderView, subHeaderId);
                                                        if (subHeaderSubtitle != null) {
                                                            subHeaderId = 2131296963;
                                                            TextViewBold subHeaderCaption = (TextViewBold) e_2.o(subHeaderView, subHeaderId);
                                                            if (subHeaderCaption != null) {
                                                                // The sub header view is cast to LinearLayoutCompat,
                                                                // so a different top element in that sub layout
                                                                // throws ClassCastException here. The trailing 1 is
                                                                // passed to SingleLayoutBinding as given.
                                                                SingleLayoutBinding subHeader = new SingleLayoutBinding((LinearLayoutCompat) subHeaderView,
                                                                        subHeaderTitle, subHeaderSubtitle, subHeaderCaption, 1);
                                                                // The root is cast rather than looked up. The
                                                                // layout's top element must be a DrawerLayout, or
                                                                // this throws ClassCastException before any later
                                                                // lookup runs.
                                                                DrawerLayout rootDrawer = (DrawerLayout) root;
                                                                id = 2131296579;
                                                                ImageView helpIcon = (ImageView) e_2.o(root, id);
                                                                if (helpIcon != null) {
                                                                    id = 2131296594;
                                                                    ImageView shareIcon = (ImageView) e_2.o(root, id);
                                                                    if (shareIcon != null) {
                                                                        id = 2131296616;
                                                                        ImageView starIcon = (ImageView) e_2.o(root, id);
                                                                        if (starIcon != null) {
                                                                            id = 2131296617;
                                                                            ImageView logoIcon = (ImageView) e_2.o(root, id);
                                                                            if (logoIcon != null) {
                                                                                id = 2131296631;
                                                                                // This is the same required-presence check, and a
                                                                                // null aborts with this id.
                                                                                if ((LinearLayoutCompat) e_2.o(root, id) != null) {
                                                                                    id = 2131296632;
                                                                                    // This is the same required-presence check, and a
                                                                                    // null aborts with this id.
                                                                                    if ((LinearLayoutCompat) e_2.o(root, id) != null) {
                                                                                        id = 2131296633;
                                                                                        LinearLayoutCompat leftPanel = (LinearLayoutCompat) e_2.o(root, id);
                                                                                        if (leftPanel != null) {
                                                                                            id = 2131296637;
                                                                                            LinearLayoutCompat rightPanel = (LinearLayoutCompat) e_2.o(root, id);
                                                                                            if (rightPanel != null) {
                                                                                                id = 2131296638;
                                                                                                // This is the same required-presence check, and a
                                                                                                // null aborts with this id.
                                                                                                if ((LinearLayoutCompat) e_2.o(root, id) != null) {
                                                                                                    id = 2131296724;
                                                                                                    LinearLayout topList = (LinearLayout) e_2.o(root, id);
                                                                                                    if (topList != null) {
                                                                                                        id = 2131296726;
                                                                                                        LinearLayout bottomList = (LinearLayout) e_2.o(root, id);
                                                                                                        if (bottomList != null) {
                                                                                                            id = 2131296727;
                                                                                                            RecyclerView serverList = (RecyclerView) e_2.o(root, id);
                                                                                                            if (serverList != null) {
                                                                                                                id = 2131296951;
                                                                                                                TextViewExtraBold titleText = (TextViewExtraBold) e_2.o(root, id);
                                                                                                                if (titleText != null) {
                                                                                                                    id = 2131296952;
                                                                                                                    TextViewExtraBold subtitleText = (TextViewExtraBold) e_2.o(root, id);
                                                                                                                    if (subtitleText != null) {
                                                                                                                        id = 2131296953;
                                                                                                                        TextViewMedium statusText = (TextViewMedium) e_2.o(root, id);
                                                                                                                        if (statusText != null) {
                                                                                                                            id = 2131296961;
                                                                                                                            TextViewRegular hintText = (TextViewRegular) e_2.o(root, id);
                                                                                                                            if (hintText != null) {
                                                                                                                                id = 2131296964;
                                                                                                                                TextView footerText = (TextView) e_2.o(root, id);
                                                                                                                                if (footerText != null) {
                                                                                                                                    // rootDrawer is passed twice, once as the private
                                                                                                                                    // root behind getDrawer and once as the public
                                                                                                                                    // rootDrawer field, so both refer to one object.
                                                                                                                                    return new ActivityMainBinding(rootDrawer, actionBar,
                                                                                                                                            contentFrame, navIcon, searchIcon,
                                                                                                                                            backIcon, profileIcon, animation,
                                                                                                                                            closeIcon, subHeader, rootDrawer,
                                                                                                                                            helpIcon, shareIcon, starIcon, logoIcon,
                                                                                                                                            leftPanel, rightPanel,
                                                                                                                                            topList, bottomList, serverList,
                                                                                                                                            titleText, subtitleText, statusText,
                                                                                                                                            hintText, footerText);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached only when the sub header and its three
                                                                // children were found but a later root-level lookup
                                                                // failed. It skips the sub header error below and
                                                                // leaves the shared error to use id, which still
                                                                // holds that later view's id.
                                                                break missingView;
                                                            }
                                                        }
                                                    }
                                                    // Reached when one of the three sub header children
                                                    // is missing. The name comes from the sub header
                                                    // view's resources using subHeaderId, so it names
                                                    // the inner view.
                                                    String resourceName = subHeaderView.getResources().getResourceName(subHeaderId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any root-level lookup fails, by falling through the nested ifs or through
        // the break above. For example, if the closeIcon lookup returns null, id still holds the
        // closeIcon id set just before it, so the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root DrawerLayout, the same object as the public rootDrawer field.
     */
    public DrawerLayout getDrawer() {
        return drawer;
    }
}
