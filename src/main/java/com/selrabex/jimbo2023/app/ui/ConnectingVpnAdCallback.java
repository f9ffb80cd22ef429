/*
 * Handles the display events of the connecting interstitial on the VPN path, and logs each one
 * with detail ByVPN. On dismissal it clears the stored ad and broadcasts the change to the
 * connected UI state. If shouldDisconnect returns true, it then also broadcasts the
 * stop-and-disconnect action before finishing. When showing fails it logs the error, clears the
 * ad, calls handleAdFailure, sends the connected broadcast only if isConnected holds, and
 * finishes; that path never sends the disconnect broadcast.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import checks.Preconditions;

public final class ConnectingVpnAdCallback extends FullScreenContentCallback {
   final ConnectingActivity activity;

   ConnectingVpnAdCallback(ConnectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClicked() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "ByVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdClicked4.0");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "ByVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent4.0");
      ConnectingActivity.setInterstitialAd(this.activity, null);
      // Sent on every dismissal, without the isConnected check that the failure path applies.
      Intent connectedIntent = new Intent("savashvpnchangeUiStateToConnectedBroadCastIntentFilter");
      this.activity.sendBroadcast(connectedIntent);
      // Checked after the connected broadcast, so when it is true, receivers get the connected
      // action first and the disconnect action second.
      if (this.activity.shouldDisconnect()) {
         Intent disconnectIntent = new Intent("savashvpnStopV2rayServiceAndDisconnectIntentFilter");
         this.activity.sendBroadcast(disconnectIntent);
      }
      this.activity.finish();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      Preconditions.checkNotNull(adError, "adError");
      String errorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
      // Unlike the no-VPN callbacks, this prefix keeps a space after the colon, giving "ByVPN -
      // Error: domain: ...".
      String detail = "ByVPN - Error: ".concat(errorText);
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", detail);
      AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent4.0");
      ConnectingActivity.setInterstitialAd(this.activity, null);
      this.activity.handleAdFailure();
      // On failure the connected UI state is broadcast only when the activity reports a
      // connection; otherwise the activity just finishes.
      if (ConnectingActivity.isConnected(this.activity)) {
         Intent connectedIntent = new Intent("savashvpnchangeUiStateToConnectedBroadCastIntentFilter");
         this.activity.sendBroadcast(connectedIntent);
      }
      this.activity.finish();
   }

   @Override
   public final void onAdImpression() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "ByVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdImpression4.0");
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", "ByVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent4.0");
   }
}
