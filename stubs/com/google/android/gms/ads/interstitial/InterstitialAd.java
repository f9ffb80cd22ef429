// Stand-in for the Google Mobile Ads SDK's InterstitialAd, not the real SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, InterstitialAdLoadCallback callback) {
        answerLoad(context, adUnitId, callback, new InterstitialAd());
    }

    /**
     * The activity is not used, while the real SDK shows the ad over it.
     */
    public void show(Activity activity) {
        present(null);
    }
}
