/*
 * Reports each lifecycle callback of a native banner ad to analytics as one event. Every event
 * carries the label "NativeBanner", and only the load-failure event fills in the detail field. The
 * listener keeps no state and touches no UI, so one instance can serve any number of ad loads.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AnalyticsLogger;

public final class NativeBannerAdListener extends AdListener {
    /**
     * The constructor is package-private, so only code in this package can create the listener.
     */
    NativeBannerAdListener() {
    }

    @Override
    public final void onAdClicked() {
        // The detail key is always present, empty here, so every event bundle has the same two
        // keys as the failure event.
        Bundle bundle = AnalyticsLogger.bundleOf("label", "NativeBanner", "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdClicked4.0");
    }

    @Override
    public final void onAdClosed() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "NativeBanner", "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdClosed4.0");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Builds the detail from the error's domain, code and message in that fixed order, e.g.
        // code 3 with message "No fill" gives "domain: …, code: 3, message: No fill".
        StringBuilder builder = new StringBuilder("domain: ");
        builder.append(loadAdError.getDomain());
        builder.append(", code: ");
        builder.append(loadAdError.getCode());
        builder.append(", message: ");
        builder.append(loadAdError.getMessage());
        // Unlike the interstitial callbacks, the detail has no "ByVPN" prefix here.
        String detail = builder.toString();
        Bundle bundle = AnalyticsLogger.bundleOf("label", "NativeBanner", "detail", detail);
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdFailedToLoad4.0");
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "NativeBanner", "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdImpression4.0");
    }

    @Override
    public final void onAdLoaded() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "NativeBanner", "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdLoaded4.0");
    }

    @Override
    public final void onAdOpened() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "NativeBanner", "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdOpened4.0");
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "NativeBanner", "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdSwipeGestureClicked4.0");
    }
}
