/*
 * A static-only logging helper. The message joins method and detail with a colon, so a null detail
 * prints as the word null.
 */
package logging;

import android.util.Log;

/** Logs exceptions caught around ad and screen code. */
public final class AdHolder {
    private AdHolder() {
    }

    /** Logs at error level under tag, naming the method and any detail, with the stack trace. */
    public static void logError(String tag, String method, Exception exception, String detail) {
        Log.e(tag, method + ": " + detail, exception);
    }
}
