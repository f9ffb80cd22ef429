/*
 * Reports the full-screen events of the interstitial ad shown on disconnect to analytics, and
 * resumes the disconnect once the ad is gone. Both dismissal and failure to show pass null to
 * MainActivity.setDisconnectInterstitialAd and then call continueDisconnect with true, so the
 * disconnect goes on whether or not the ad was seen. The other callbacks only log.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

public final class InterstitialDisconnectAdCallback extends FullScreenContentCallback {
    final MainActivity mainActivity;

    InterstitialDisconnectAdCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdClicked4.0");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdDismissedFullScreenContent4.0");
        // Null is handed to the activity first, so by the time continueDisconnect runs, this ad
        // has already been cleared from the activity.
        MainActivity.setDisconnectInterstitialAd(this.mainActivity, null);
        MainActivity.continueDisconnect(this.mainActivity, true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        StringBuilder builder = new StringBuilder("domain: ");
        builder.append(adError.getDomain());
        builder.append(", code: ");
        builder.append(adError.getCode());
        builder.append(", message: ");
        builder.append(adError.getMessage());
        String errorDescription = builder.toString();
        // There is no space after the colon, so code 3 with message "No fill" gives "ByVPN -
        // Error:domain: …, code: 3, message: No fill".
        String detail = "ByVPN - Error:".concat(errorDescription);
        Bundle bundle = AnalyticsLogger.bundleOf("label", "InterstitialDisconnect", "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToShowFullScreenContent4.0");
        MainActivity.setDisconnectInterstitialAd(this.mainActivity, null);
        MainActivity.continueDisconnect(this.mainActivity, true);
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdImpression4.0");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdShowedFullScreenContent4.0");
    }
}
