// Stand-in for the Google Mobile Ads SDK's AdLoadCallback, not the real SDK.
package com.google.android.gms.ads;

/**
 * Not generic here: the project's Java callbacks override onAdLoaded(Object), which a generic
 * parameter bound to the ad type would reject. Each typed subclass adds onAdLoaded(itsAd) and
 * forwards this one to it, so either override receives the ad.
 */
public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
