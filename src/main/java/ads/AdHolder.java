/*
 * Keeps at most one interstitial in a static field that the whole process shares; setAd replaces
 * it, and passing null clears it.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Holds the smart-disconnect interstitial, or null when there is none. */
public final class AdHolder {
    private static InterstitialAd ad;

    private AdHolder() {
    }

    public static void setAd(InterstitialAd interstitialAd) {
        ad = interstitialAd;
    }
}
