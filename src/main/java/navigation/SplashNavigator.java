/*
 * Called by SplashActivity.continueAfterAd when no smart-disconnect ad is held. The main screen is
 * started before the splash finishes.
 */
package navigation;

import android.content.Intent;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/** Leaves the splash screen for the main screen. */
public final class SplashNavigator {
    private SplashNavigator() {
    }

    /** Opens MainActivity and finishes the splash, so back does not return to it. */
    public static void proceed(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
