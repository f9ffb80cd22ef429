/*
 * Handles the display events of the connecting interstitial when no VPN is in use, and logs each
 * one with label Interstitial. Dismissal or a failure to show clears the activity's stored ad,
 * sends a broadcast with the action savashvpnconnectV2rayBroadCastIntentFilter, and finishes the
 * activity. The connect request therefore goes out whether or not the ad was seen. Only the
 * failure path also calls handleAdFailure and puts the error text in the detail.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import checks.Preconditions;

public final class ConnectingNoVpnAdCallback extends FullScreenContentCallback {
   final ConnectingActivity activity;

   ConnectingNoVpnAdCallback(ConnectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClicked() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "WithOutVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdClicked4.0");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "WithOutVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent4.0");
      ConnectingActivity.setInterstitialAd(this.activity, null);
      // Sent before finish(), within the same callback, so closing the screen never skips the
      // connect request.
      Intent connectIntent = new Intent("savashvpnconnectV2rayBroadCastIntentFilter");
      this.activity.sendBroadcast(connectIntent);
      this.activity.finish();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      Preconditions.checkNotNull(adError, "adError");
      String errorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
      // The detail reads "WithOutVPN - Error:" followed directly by the domain, code and message
      // text, with no space between them.
      String detail = "WithOutVPN - Error:".concat(errorText);
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", detail);
      AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent4.0");
      ConnectingActivity.setInterstitialAd(this.activity, null);
      // Runs before the broadcast; the dismiss path does not call it at all.
      this.activity.handleAdFailure();
      Intent connectIntent = new Intent("savashvpnconnectV2rayBroadCastIntentFilter");
      this.activity.sendBroadcast(connectIntent);
      this.activity.finish();
   }

   @Override
   public final void onAdImpression() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "WithOutVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdImpression4.0");
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "WithOutVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent4.0");
   }
}
