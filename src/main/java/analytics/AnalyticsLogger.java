/*
 * Packs two string parameters into a Bundle and sends a named event with that bundle to Firebase
 * Analytics, using the context that App stores.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

/** Builds event parameters and sends events to Firebase Analytics. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    /** A bundle holding two string parameters, for example "label" and "detail". */
    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        // If key1 equals key2, the second put replaces the first, so the bundle ends up with one
        // parameter holding value2.
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** Another name for createBundle. */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        return createBundle(key1, value1, key2, value2);
    }

    public static void logEvent(Bundle bundle, String name) {
        // Reads App's static context, so App.onCreate must have run first;
        // FirebaseAnalytics.getInstance hands back one shared instance for the app.
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(name, bundle);
    }
}
