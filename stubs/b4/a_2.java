// Stand-in for a Chartboost SDK class, not the real SDK: keeps the last data-use consent given.
package b4;

import android.content.Context;

import j4.e_2;

public final class a_2 {
    public static e_2 consent;

    public static void a(Context context, e_2 dataUseConsent) {
        consent = dataUseConsent;
    }
}
