/*
 * Follows the showing of the splash interstitial that SplashAdLoadCallback loaded. Events are
 * logged, and when the ad is dismissed or fails to show, the activity slot is cleared and
 * SplashActivity.continueAfterAd resumes the splash. Unlike the other events here, the failure
 * path logs straight to FirebaseAnalytics with the context from App.AppContextProvider instead of
 * going through AnalyticsLogger.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

import analytics.AnalyticsLogger;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    /**
     * Activity whose slot is cleared and whose flow is resumed.
     */
    final SplashActivity activity;

    SplashFullScreenCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "4.0");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "4.0");
        // A shown InterstitialAd cannot be shown again, so the slot is emptied before the flow
        // moves on.
        SplashActivity.setInterstitialAd(this.activity, null);
        SplashActivity.continueAfterAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Builds the "domain, code, message" detail from the AdError.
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
        FirebaseAnalytics.getInstance(App.AppContextProvider.getContext()).logEvent("4.0", bundle);
        // For error code 1 the slot keeps its ad and nothing here resumes the splash. Any other
        // code, for example 3, clears the slot and continues just as dismissal does.
        if (adError.getCode() != 1) {
            SplashActivity.setInterstitialAd(this.activity, null);
            SplashActivity.continueAfterAd(this.activity);
        }
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "Interstitial4.0");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
