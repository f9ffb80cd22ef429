/*
 * Handles the display events of the rewarded interstitial on the disconnect screen, and logs each
 * one with label RewardedInterstitialDisconnect and detail WithoutVPN. Dismissal and a failure to
 * show both clear the activity's stored rewarded ad and then finish the activity. The failure path
 * adds the error's domain, code and message to the detail. It mirrors DisconnectingAdCallback but
 * works on the rewarded slot rather than the interstitial one.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import checks.Preconditions;

public final class DisconnectingRewardedAdCallback extends FullScreenContentCallback {
   final DisConnectingActivity activity;

   DisconnectingRewardedAdCallback(DisConnectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClicked() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "RewIntDisAdClicked4.0");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "RewIntDisAdDismissedFullScreenContent4.0");
      // Clears only the rewarded slot; any interstitial held by the same activity is left as it
      // is.
      DisConnectingActivity.setRewardedInterstitialAd(this.activity, null);
      this.activity.finish();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      // Throws on a null error before any text is built from it.
      Preconditions.checkNotNull(adError, "adError");
      String errorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
      // The prefix has a space after the colon, so the detail reads "WithoutVPN - Error: domain:
      // ..., code: ..., message: ...".
      String detail = "WithoutVPN - Error: ".concat(errorText);
      Bundle bundle = AnalyticsLogger.createBundle("label", "RewardedInterstitialDisconnect", "detail", detail);
      AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToShowFullScreenContent4.0");
      DisConnectingActivity.setRewardedInterstitialAd(this.activity, null);
      this.activity.finish();
   }

   @Override
   public final void onAdImpression() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "RewIntDisAdImpression4.0");
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "RewIntDisAdShowedFullScreenContent4.0");
   }
}
