/*
 * Receives the result of loading the interstitial for the connecting screen when no VPN is in use.
 * A failed load logs the error, clears the activity's ad and calls handleAdFailure; a successful
 * load stores the ad and attaches a ConnectingNoVpnAdCallback to handle its display.
 * onAdLoadFinished runs last on both paths.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import analytics.AnalyticsLogger;

import checks.Preconditions;

public final class ConnectingInterstitialLoadCallback extends InterstitialAdLoadCallback {
   final ConnectingActivity activity;

   ConnectingInterstitialLoadCallback(ConnectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError adError) {
      Preconditions.checkNotNull(adError, "adError");
      // For domain d, code 3 and message m this gives "domain: d, code: 3, message: m"; the prefix
      // on the next line has no space after its colon.
      String errorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
      String detail = "WithOutVPN - Error:".concat(errorText);
      Bundle bundle = AnalyticsLogger.createBundle("label", "Interstitial", "detail", detail);
      AnalyticsLogger.logEvent(bundle, "IntConAdFailedToLoad4.0");
      ConnectingActivity.setInterstitialAd(this.activity, null);
      this.activity.handleAdFailure();
      this.activity.onAdLoadFinished();
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      // A null ad fails the check below.
      Preconditions.checkNotNull(ad, "interstitialAd");
      Bundle bundle = new Bundle();
      bundle.putString("label", "Interstitial");
      bundle.putString("detail", "WithOutVPN");
      AnalyticsLogger.logEvent(bundle, "IntConAdLoaded4.0");
      ConnectingActivity.setInterstitialAd(this.activity, ad);
      // Reads the ad back from the activity rather than using the parameter, and attaches the show
      // callback only when the stored value is non-null.
      InterstitialAd storedAd = ConnectingActivity.getInterstitialAd(this.activity);
      if (storedAd != null) {
         storedAd.setFullScreenContentCallback(new ConnectingNoVpnAdCallback(this.activity));
      }
      // Called only after the display callback is attached, so it is in place by the time the
      // activity is told loading is over.
      this.activity.onAdLoadFinished();
   }
}
