/*
 * Binds the two images inside an already inflated view, such as the action bar child that
 * ActivityMainBinding passes in. It throws a NullPointerException naming the first image that is
 * not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ImageViewsBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;

    private ImageViewsBinding(ImageView firstImage, ImageView secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * This binding does not inflate anything, so rootView must already contain both ids. id is
     * updated before each lookup so the error names the missing image.
     */
    public static ImageViewsBinding bind(View rootView) {
        int id = 2131296388;
        ImageView firstImage = (ImageView) com.vungle.warren.utility.e_2.o(rootView, id);
        if (firstImage != null) {
            id = 2131296389;
            ImageView secondImage = (ImageView) com.vungle.warren.utility.e_2.o(rootView, id);
            if (secondImage != null) {
                // the root view must be a LinearLayoutCompat
                LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                return new ImageViewsBinding(firstImage, secondImage);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
