/*
 * Reacts to the full-screen lifecycle of the smart-disconnect interstitial held by a
 * SplashActivity. Each event is logged through AnalyticsLogger with an interstitial label. The two
 * ending events, dismissal and failure to show, also clear the activity's ad slot, reset the
 * shared showing flag in AdConfig and hand control to SplashNavigator.proceed.
 * SmartDisconnectLoadCallback attaches an instance when a load succeeds.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdHolder;
import analytics.AnalyticsLogger;
import config.AdConfig;
import navigation.SplashNavigator;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    /**
     * Activity whose ad slot is cleared, and which is passed to the navigator, when the ad ends.
     */
    final SplashActivity activity;

    InterstitialContentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdClicked4.0");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent4.0");
        // Order matters: AdHolder is set from the activity slot after that slot is reset, not from
        // the ad that was just dismissed.
        SplashActivity.setSmartDisconnectAd(this.activity, null);
        AdConfig.setAdShowing(false);
        AdHolder.setAd(SplashActivity.getSmartDisconnectAd(this.activity));
        SplashNavigator.proceed(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The error detail reads as "domain: X, code: 3, message: Y" with the same prefix as the
        // other events' detail, so failures can be told apart in analytics.
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(adError.getDomain());
        sb.append(", code: ");
        sb.append(adError.getCode());
        sb.append(", message: ");
        sb.append(adError.getMessage());
        String errorText = sb.toString();
        StringBuilder sb2 = new StringBuilder("ByVPN - Error: ");
        sb2.append(errorText);
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", sb2.toString());
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent4.0");
        // Unlike dismissal, this path writes null to AdHolder directly. Both paths still reset the
        // showing flag and proceed, so navigation goes on whether the ad closed or could not be
        // shown.
        SplashActivity.setSmartDisconnectAd(this.activity, null);
        AdHolder.setAd(null);
        AdConfig.setAdShowing(false);
        SplashNavigator.proceed(this.activity);
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdImpression4.0");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent4.0");
    }
}
