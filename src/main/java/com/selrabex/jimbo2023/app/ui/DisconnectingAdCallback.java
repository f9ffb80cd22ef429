/*
 * Handles the display events of the interstitial on the disconnect screen, and logs each one with
 * label InterstitialDisconnect and detail WithoutVPN. Dismissal and a failure to show both clear
 * the activity's stored interstitial and then finish the activity. The failure path also puts the
 * error's domain, code and message into the detail. No broadcast is sent from here, so closing the
 * ad only ends the screen.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import checks.Preconditions;

public final class DisconnectingAdCallback extends FullScreenContentCallback {
   final DisConnectingActivity activity;

   DisconnectingAdCallback(DisConnectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClicked() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "InterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "IntDisAdClicked4.0");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "InterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "IntDisAdDismissedFullScreenContent4.0");
      // The stored ad is cleared before finish() on both exit paths, so the activity never keeps
      // an ad that has already been shown or has failed.
      DisConnectingActivity.setInterstitialAd(this.activity, null);
      this.activity.finish();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      // Throws on a null error before any text is built from it.
      Preconditions.checkNotNull(adError, "adError");
      String errorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
      // For domain d, code 1 and message m the detail becomes "WithoutVPN - Error: domain: d,
      // code: 1, message: m".
      String detail = "WithoutVPN - Error: ".concat(errorText);
      Bundle bundle = AnalyticsLogger.createBundle("label", "InterstitialDisconnect", "detail", detail);
      AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToShowFullScreenContent4.0");
      DisConnectingActivity.setInterstitialAd(this.activity, null);
      this.activity.finish();
   }

   @Override
   public final void onAdImpression() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "InterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "IntDisAdImpression4.0");
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "InterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "IntDisAdShowedFullScreenContent4.0");
   }
}
