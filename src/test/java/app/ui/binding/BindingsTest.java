/*
 * Robolectric tests that inflate each binding class under the app theme. They check, field by
 * field, which widget class and resource id each binding holds, along with the variant number each
 * factory sets. The helper d renders the fields as one space-separated string, so a single
 * assertEquals compares a whole binding and a failure shows every field at once. A second test
 * binds a hand-built bar that lacks one required view and checks the resulting error message.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wrapping the application in AppTheme gives the inflated views the app's theme attributes, as
     * they would have inside an activity.
     */
    private final ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inf = LayoutInflater.from(ctx);

    /** "Type:id" of each view, "root" for the given root. */
    private static String d(View root, View... views) {
        List<String> out = new ArrayList<>();
        for (View v : views) {
            // For example, an ImageView with id iv_image prints as ImageView:iv_image. A view
            // without an id would make getResourceEntryName throw, so every compared field must
            // have an id.
            out.add(v == root ? "root" : v.getClass().getSimpleName() + ":" + v.getResources().getResourceEntryName(v.getId()));
        }
        return String.join(" ", out);
    }

    private static String d(LayoutBinding b, View root) {
        // Putting the variant first makes a factory that sets the wrong variant fail the same
        // comparison. The five fields are always listed in the same order.
        return b.variant + " " + d(root, b.firstButton, b.secondButton, b.imageView, b.label, b.boldText);
    }

    @Test
    public void factoriesBindTheirLayoutsViews() {
        // The leading number is the variant, which counts up from 0 in factory order. Fields keep
        // their names whatever they hold in a given layout.
        LayoutBinding b = LayoutBinding.inflateVersion(inf);
        // The version layout's root is none of the five fields, so no entry reads root.
        assertEquals("0 LottieAnimationView:version_animation ProgressBar:version_progress ImageView:iv_version_image"
                + " TextViewRegular:tv_app_version TextViewExtraBold:tv_version_title", d(b, b.getConstraintRoot()));
        b = LayoutBinding.inflateAction(inf);
        // In the action layout, the field secondButton is the root itself.
        assertEquals("1 ButtonRegular:btn_action root ImageView:iv_action_image TextViewRegular:tv_action_label"
                + " TextViewBold:tv_action_title", d(b, b.getConstraintRoot()));
        b = LayoutBinding.inflateBoldText(inf);
        // From variant 2 on, the root is read through getCompatRoot instead of getConstraintRoot,
        // and here firstButton is that root.
        assertEquals("2 root TextViewBold:tv_title ImageView:dialog_image TextViewRegular:tv_subtitle TextViewBold:tv_caption",
                d(b, b.getCompatRoot()));
        b = LayoutBinding.inflateProgress(inf);
        // Here secondButton holds a ProgressBar and imageView a FrameLayout, while label is the
        // root.
        assertEquals("3 ButtonRegular:btn_first ProgressBar:progressBar FrameLayout:content_frame root ButtonRegular:btn_progress",
                d(b, b.getCompatRoot()));
        b = LayoutBinding.inflateButtonPair(inf);
        assertEquals("4 ButtonRegular:btn_first ButtonRegular:btn_pair_second ImageView:iv_image TextViewRegular:tv_label root",
                d(b, b.getCompatRoot()));
        b = LayoutBinding.inflateTripleButton(inf);
        assertEquals("5 ButtonRegular:btn_triple_second ButtonRegular:btn_triple_third ButtonRegular:btn_first"
                + " TextViewRegular:tv_caption root", d(b, b.getCompatRoot()));

        // SingleLayoutBinding numbers its own variants from 0, and its container field is its
        // root.
        SingleLayoutBinding s = SingleLayoutBinding.inflateSingle(inf);
        assertEquals("0 ButtonRegular:btn_first ButtonRegular:btn_second root",
                s.variant + " " + d(s.getCompatRoot(), s.firstButton, s.secondButton, s.container));

        // MainItemBinding has no variant, and none of its fields is the root, so no entry reads
        // root.
        MainItemBinding m = MainItemBinding.inflate(inf);
        assertEquals("FrameLayout:content_frame ImageButton:btn_image ButtonRegular:btn_regular ImageView:iv_image"
                        + " ProgressBar:progressBar TextViewRegular:title_text TextViewExtraBold:bold_text",
                d(m.getRoot(), m.frame, m.imageButton, m.regularButton, m.image, m.progressBar, m.titleText, m.boldText));

        // The header binding is variant 1, and its container field holds the disconnect button,
        // not a layout.
        HeaderLayoutBinding h = HeaderLayoutBinding.inflate(inf);
        assertEquals("1 ImageView:header_first_image ImageView:header_second_image ButtonRegular:btn_disconnect"
                        + " TextViewBold:tv_title TextViewRegular:tv_subtitle TextViewBold:tv_caption FrameLayout:native_ad_frame",
                h.variant + " " + d(h.getRoot(), h.firstImage, h.secondImage, h.container, h.title, h.subtitle, h.caption, h.nativeAdFrame));

        ActivityMainBinding a = ActivityMainBinding.inflate(inf);
        assertSame(a.rootDrawer, a.getDrawer());
        // Field names do not follow the ids here; for example, statusText is the TextViewMedium
        // with id tv_country_name.
        assertEquals("ImageView:bar_first_image ImageView:bar_second_image FrameLayout:content_frame ImageView:nav_icon"
                        + " ImageView:back_icon LottieAnimationView:animation_view LinearLayoutCompat:left_panel"
                        + " RecyclerView:server_list TextViewMedium:tv_country_name TextView:footer_text",
                d(a.rootDrawer, a.actionBar.firstImage, a.actionBar.secondImage, a.contentFrame, a.navIcon, a.backIcon,
                        a.animation, a.leftPanel, a.serverList, a.statusText, a.footerText));
        // The included sub_header binding's root must be the very view found under that id in the
        // drawer, which shows it was bound in place and not inflated separately.
        assertSame(a.rootDrawer.findViewById(R.id.sub_header), a.subHeader.getCompatRoot());
        // Passing null as the root means no field may print as root. Though named firstButton,
        // secondButton and container, these fields hold the title, subtitle and caption texts.
        assertEquals("1 TextViewBold:sub_header_title TextViewRegular:sub_header_subtitle TextViewBold:sub_header_caption",
                a.subHeader.variant + " " + d(null, a.subHeader.firstButton, a.subHeader.secondButton, a.subHeader.container));
    }

    @Test
    public void missingViewIsNamedInTheMessage() {
        // The bar holds only the first image, so binding must fail on the second one.
        LinearLayoutCompat bar = new LinearLayoutCompat(ctx);
        ImageView first = new ImageView(ctx);
        first.setId(R.id.bar_first_image);
        bar.addView(first);
        NullPointerException e = assertThrows(NullPointerException.class, () -> ImageViewsBinding.bind(bar));
        // The expected text uses the full resource name, package:type/name, so a message built
        // from the bare entry name or the numeric id would not match.
        assertEquals("Missing required view with ID: com.selrabex.jimbo2023:id/bar_second_image", e.getMessage());
    }
}
