/*
 * Handles the result of loading the splash interstitial. It logs the outcome, stores or clears the
 * activity's interstitial slot, and on success attaches a SplashFullScreenCallback so the later
 * show can continue the splash. The shared Ref.BooleanRef carries the result back to the code that
 * created this callback, because that code keeps the same holder object.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import analytics.AnalyticsLogger;
import kotlin.jvm.internal.Ref;

/**
 * Load callback for the splash interstitial. Both outcomes set loadFlag.element to true, so it
 * marks that loading has ended, not that an ad arrived.
 */
public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    final SplashActivity activity;
    /**
     * A mutable holder shared with the creator. Writing element is the only way the result reaches
     * it, since the callback methods return nothing.
     */
    final Ref.BooleanRef loadFlag;

    SplashAdLoadCallback(SplashActivity splashActivity, Ref.BooleanRef loadFlag2) {
        this.activity = splashActivity;
        this.loadFlag = loadFlag2;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Error detail in the form "domain: X, code: 3, message: Y" with the usual prefix.
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        String errorText = sb.toString();
        StringBuilder sb2 = new StringBuilder("ByVPN - Error: ");
        sb2.append(errorText);
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", sb2.toString());
        AnalyticsLogger.logEvent(bundle, "4.0");
        // The slot is cleared before the flag is raised, so a reader that sees true finds no ad.
        SplashActivity.setInterstitialAd(this.activity, null);
        this.loadFlag.element = true;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The activity is notified before the ad is stored, so onInterstitialLoaded cannot count
        // on getInterstitialAd returning this ad.
        SplashActivity.onInterstitialLoaded(this.activity);
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "4.0");
        SplashActivity.setInterstitialAd(this.activity, interstitialAd);
        // The ad is read back from the slot, and the show callback is attached only if the slot
        // holds it.
        InterstitialAd loadedAd = SplashActivity.getInterstitialAd(this.activity);
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new SplashFullScreenCallback(this.activity));
        }
        // Raised last, after the ad and its content callback are in place, so a reader that sees
        // true can show the ad at once.
        this.loadFlag.element = true;
    }
}
