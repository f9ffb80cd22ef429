/*
 * Adapts App's AdCompleteListener to SplashActivity. When the app open ad flow ends, it calls
 * continueAfterAd, which shows the held smart-disconnect ad or else goes straight to the main
 * screen.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import com.selrabex.jimbo2023.app.App;

/** Moves the splash on once the app open ad flow has ended. */
public final class SplashAdCompleteListener implements App.AdCompleteListener {
    final SplashActivity activity;

    SplashAdCompleteListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdComplete() {
        SplashActivity.continueAfterAd(this.activity);
    }
}
