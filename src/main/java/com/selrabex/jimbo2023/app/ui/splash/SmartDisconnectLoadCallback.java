/*
 * Receives the result of loading the smart-disconnect interstitial and keeps it in two places, the
 * SplashActivity slot and the shared AdHolder. On success it logs, stores the ad, attaches an
 * InterstitialContentCallback so later show events end the ad cleanly, and then publishes it. On
 * failure it logs the error and clears both places.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdHolder;
import analytics.AnalyticsLogger;

public final class SmartDisconnectLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Owner of the ad slot that both outcomes write.
     */
    final SplashActivity activity;

    SmartDisconnectLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Same "domain, code, message" error text as the show-failure path, logged under a
        // load-failure event name.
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
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Failed4.0");
        // Both places are cleared, so neither the activity nor AdHolder keeps an older ad after a
        // failed reload.
        SplashActivity.setSmartDisconnectAd(this.activity, null);
        AdHolder.setAd(null);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Loaded4.0");
        SplashActivity.setSmartDisconnectAd(this.activity, interstitialAd);
        // The ad is read back from the activity slot, not taken from the parameter, and the null
        // check covers a slot that does not hold it. The content callback has to be in place
        // before the ad is shown, or dismiss and failure events are not received.
        InterstitialAd loadedAd = SplashActivity.getSmartDisconnectAd(this.activity);
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new InterstitialContentCallback(this.activity));
        }
        // Published last, so the ad in AdHolder already carries its content callback.
        AdHolder.setAd(interstitialAd);
    }
}
