/*
 * Logs each full-screen event of the rewarded interstitial shown on disconnect, under the label
 * "RewardedInterstitialDisconnect". On dismissal or failure to show, it passes null to
 * MainActivity.setDisconnectRewardedInterstitialAd. Unlike the plain interstitial callback, it
 * never calls continueDisconnect, so this class does not resume the disconnect itself.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

public final class RewardedInterstitialDisconnectAdCallback extends FullScreenContentCallback {
    final MainActivity mainActivity;

    RewardedInterstitialDisconnectAdCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdClicked4.0");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdDismissedFullScreenContent4.0");
        // Only the stored ad is cleared here; no disconnect step follows from this callback.
        MainActivity.setDisconnectRewardedInterstitialAd(this.mainActivity, null);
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
        // This prefix has spaces around the colon, so code 3 with message "No fill" gives "ByVPN -
        // Error : domain: …, code: 3, message: No fill".
        String detail = "ByVPN - Error : ".concat(errorDescription);
        Bundle bundle = AnalyticsLogger.bundleOf("label", "RewardedInterstitialDisconnect", "detail", detail);
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToShowFullScreenContent4.0");
        MainActivity.setDisconnectRewardedInterstitialAd(this.mainActivity, null);
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdImpression4.0");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdShowedFullScreenContent4.0");
    }
}
