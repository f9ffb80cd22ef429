/*
 * Receives the result of loading the rewarded interstitial on the disconnect screen. A failure
 * logs the error text and clears the activity's rewarded slot. A success logs the load, stores the
 * ad and attaches a DisconnectingRewardedAdCallback for its display events. Either way,
 * checkConnectionState runs last, with the slot already updated.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import analytics.AnalyticsLogger;

import checks.Preconditions;

public final class DisconnectingRewardedLoadCallback extends RewardedInterstitialAdLoadCallback {
   final DisConnectingActivity activity;

   DisconnectingRewardedLoadCallback(DisConnectingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError adError) {
      Preconditions.checkNotNull(adError, "adError");
      String errorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
      // For domain d, code 2 and message m the detail becomes "WithoutVPN - Error: domain: d,
      // code: 2, message: m".
      String detail = "WithoutVPN - Error: ".concat(errorText);
      Bundle bundle = AnalyticsLogger.createBundle("label", "RewardedInterstitialDisconnect", "detail", detail);
      AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToLoad4.0");
      DisConnectingActivity.setRewardedInterstitialAd(this.activity, null);
      DisConnectingActivity.checkConnectionState(this.activity);
   }

   @Override
   public final void onAdLoaded(RewardedInterstitialAd ad) {
      // A null ad fails the check below.
      Preconditions.checkNotNull(ad, "rewardInterstitialAd");
      Bundle bundle = new Bundle();
      bundle.putString("label", "RewardedInterstitialDisconnect");
      bundle.putString("detail", "WithoutVPN");
      AnalyticsLogger.logEvent(bundle, "RewIntDisAdLoaded4.0");
      // Stores the ad first and then reads it back, so the callback is set on whatever the
      // activity now holds.
      DisConnectingActivity.setRewardedInterstitialAd(this.activity, ad);
      RewardedInterstitialAd storedAd = DisConnectingActivity.getRewardedInterstitialAd(this.activity);
      if (storedAd != null) {
         storedAd.setFullScreenContentCallback(new DisconnectingRewardedAdCallback(this.activity));
      }

      // Also the last step on the failure path, so the activity moves on whether or not a rewarded
      // ad is available.
      DisConnectingActivity.checkConnectionState(this.activity);
   }
}
