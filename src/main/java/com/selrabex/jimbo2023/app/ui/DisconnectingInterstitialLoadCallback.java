/*
 * Receives the result of loading the interstitial on the disconnect screen. Both outcomes log an
 * event and update the activity's stored interstitial: null on failure, the loaded ad on success.
 * Both then call checkConnectionState, so the activity carries on the same way after either
 * result. On success a DisconnectingAdCallback is attached first, so the ad's display events are
 * handled.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import analytics.AnalyticsLogger;

import checks.Preconditions;

public final class DisconnectingInterstitialLoadCallback extends InterstitialAdLoadCallback {
   final DisConnectingActivity activity;

   DisconnectingInterstitialLoadCallback(DisConnectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError adError) {
      Preconditions.checkNotNull(adError, "adError");
      String errorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
      // No space follows the colon here, whereas DisconnectingAdCallback's failure detail has one.
      String detail = "WithoutVPN - Error:".concat(errorText);
      Bundle bundle = AnalyticsLogger.createBundle("label", "InterstitialDisconnect", "detail", detail);
      AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToLoad4.0");
      DisConnectingActivity.setInterstitialAd(this.activity, null);
      // The stored value is already null when checkConnectionState runs.
      DisConnectingActivity.checkConnectionState(this.activity);
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      Preconditions.checkNotNull(ad, "interstitialAd");
      Bundle bundle = new Bundle();
      bundle.putString("label", "InterstitialDisconnect");
      bundle.putString("detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "IntDisAdLoaded4.0");
      DisConnectingActivity.setInterstitialAd(this.activity, ad);
      // Reads the ad back from the activity and attaches the display callback only if it is
      // non-null.
      InterstitialAd storedAd = DisConnectingActivity.getInterstitialAd(this.activity);
      if (storedAd != null) {
         storedAd.setFullScreenContentCallback(new DisconnectingAdCallback(this.activity));
      }

      // Runs after both the store and the callback attachment, so checkConnectionState sees the
      // loaded ad.
      DisConnectingActivity.checkConnectionState(this.activity);
   }
}
