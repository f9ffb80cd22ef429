/*
 * Reacts to the full-screen events of an app-open ad from the Google Mobile Ads SDK, logging each
 * event through AnalyticsLogger with label AppOpen and an empty detail. On dismissal or on a
 * failure to show, it clears the ad held by the app-open manager, asks the manager to load a new
 * one, and then tells the splash listener the ad is done. Both outcomes end the same way for the
 * caller.
 */
package com.selrabex.jimbo2023.app;

import analytics.AnalyticsLogger;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.jimbo2023.app.ui.splash.SplashAdCompleteListener;

import checks.Preconditions;

public final class AppOpenAdCallback extends FullScreenContentCallback {
   /**
    * Declared as the App interface but assigned a SplashAdCompleteListener, so the splash screen
    * is what gets told when the ad ends.
    */
   final App.AdCompleteListener dismissListener;
   final App.AppOpenManager appOpenManager;

   AppOpenAdCallback(App.AppOpenManager manager, SplashAdCompleteListener listener) {
      this.appOpenManager = manager;
      this.dismissListener = listener;
   }

   @Override
   public final void onAdClicked() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "AppOpen", "detail", "");
      AnalyticsLogger.logEvent(bundle, "AppOpenAdClicked4.0");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      // Drops the spent ad from the manager before loadAd asks for a replacement.
      App.AppOpenManager.setAppOpenAd(this.appOpenManager, null);
      this.appOpenManager.loadAd();
      Bundle bundle = AnalyticsLogger.createBundle("label", "AppOpen", "detail", "");
      AnalyticsLogger.logEvent(bundle, "AppOpenAdDismissedFullScreenContent4.0");
      App.AdCompleteListener listener = this.dismissListener;
      // Runs last, after the reload has started and the event has been logged; a null listener
      // from the constructor would throw here.
      listener.onAdComplete();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      // Throws on a null error; the error's contents are neither logged nor used.
      Preconditions.checkNotNull(adError, "adError");
      App.AppOpenManager.setAppOpenAd(this.appOpenManager, null);
      this.appOpenManager.loadAd();
      Bundle bundle = AnalyticsLogger.createBundle("label", "AppOpen", "detail", "");
      AnalyticsLogger.logEvent(bundle, "AppOpenAdFailedToShowFullScreenContent4.0");
      App.AdCompleteListener listener = this.dismissListener;
      listener.onAdComplete();
   }

   @Override
   public final void onAdImpression() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "AppOpen", "detail", "");
      AnalyticsLogger.logEvent(bundle, "AppOpenAdImpression4.0");
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Bundle bundle = AnalyticsLogger.createBundle("label", "AppOpen", "detail", "");
      AnalyticsLogger.logEvent(bundle, "AppOpenAdShowedFullScreenContent4.0");
   }
}
