/*
 * Follows the app screen to screen through one shared value, the next intent. Each pass builds and
 * resumes the activity that intent names and idles the main looper for five seconds of virtual
 * time. It then prints the texts of the window and of any dialog still showing, and renders the
 * window into a PNG. Last, it takes the next activity the app started, and the run ends after the
 * first screen that starts none. NATIVE graphics mode is what lets draw produce real pixels.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (no test; surefire runs it only when named): runs the app as Android
 * would, from the launcher activity, following each activity that is started, and prints each
 * screen's class and texts and draws it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        // Sets the default User-Agent that Java's HttpURLConnection sends, so HTTP calls made
        // during the run identify as an Android device.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        Application app = RuntimeEnvironment.getApplication();
        // Relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = new Intent(app, SplashActivity.class);
        for (int screen = 1; next != null; screen++) {
            // The intent must name its component, as explicit intents do; an implicit one, or a
            // class that is not an Activity, makes this line throw.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the activity read the extras it was started with.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen " + screen + ": " + type.getName());
            printTexts(root);
            // The latest dialog may belong to an earlier screen; the isShowing check skips one
            // that was dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            // Sized from the decor view's layout; createBitmap throws if either side is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  drawn to " + png);
            // One started intent is taken per pass; if a screen started several, the rest stay
            // queued and are followed in later passes.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Walks the tree depth first and prints each non-empty text, buttons included since they are
     * TextViews; a view that is not VISIBLE is skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
