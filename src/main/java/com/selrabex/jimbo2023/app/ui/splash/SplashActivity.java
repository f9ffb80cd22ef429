/*
 * Control runs through two ad load callbacks that write back through the static setters, and a
 * main-thread poll that waits on loadFlag. SplashAdCompleteListener calls continueAfterAd once the
 * app open ad flow ends. The order is fixed: the smart-disconnect ad can only be shown after the
 * splash or app open ad, and SplashNavigator.proceed ends the screen.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.App;

import app.ui.binding.LayoutBinding;
import app.ui.listeners.ClickListener;
import base.BaseActivity;
import config.AdConfig;
import kotlin.jvm.internal.Ref;
import navigation.SplashNavigator;

/**
 * Launcher screen. With no network it shows a dialog that closes the app. Otherwise it loads the
 * splash and smart-disconnect interstitials, shows the splash ad (or the app open ad when none
 * loaded), then the held smart-disconnect ad, and finally opens the main screen.
 */
public final class SplashActivity extends BaseActivity {
    /**
     * Written only through setInterstitialAd; null after loadFlag is set means the splash load
     * gave no ad, and showAdWhenLoaded then falls back to the app open ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Held until continueAfterAd; when it is still null there, the splash goes straight to the
     * main screen.
     */
    private InterstitialAd smartDisconnectAd;
    /**
     * A mutable box shared with SplashAdLoadCallback; this class never sets its element itself, so
     * the poll in showAdWhenLoaded ends only when that callback does.
     */
    private final Ref.BooleanRef loadFlag = new Ref.BooleanRef();
    /**
     * Bound to the main looper, so the poll and the ad show calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetwork returns null when there is no default network; then only the dialog is
        // shown and no ads are requested.
        if (connectivityManager.getActiveNetwork() == null) {
            Dialog dialog = new Dialog(this);
            LayoutBinding binding = LayoutBinding.inflateAction(dialog.getLayoutInflater());
            ((TextView) binding.label).setText(R.string.no_network);
            binding.firstButton.setOnClickListener(new ClickListener(4, dialog, this));
            dialog.setContentView(binding.getConstraintRoot());
            // Not cancelable, so back or an outside touch cannot dismiss the dialog and leave an
            // empty splash behind; its button is the only way out.
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        // One request object serves both loads.
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        InterstitialAd.load(this, AdConfig.admobInterstitialAdsUnitIdForConnect(), request,
                new SplashAdLoadCallback(this, loadFlag));
        // This ad is loaded now but is shown only later, in continueAfterAd.
        InterstitialAd.load(this, AdConfig.admobInterstitialAdsUnitIdForDisconnect(), request,
                new SmartDisconnectLoadCallback(this));
        // Posting instead of calling lets onCreate return first; the first check runs on a later
        // turn of the main loop.
        handler.post(this::showAdWhenLoaded);
    }

    /** Waits for the splash ad's load to end, then shows it, or the app open ad when none is stored. */
    private void showAdWhenLoaded() {
        // Rechecks every 100 ms until loadFlag is set.
        if (!loadFlag.element) {
            handler.postDelayed(this::showAdWhenLoaded, 100);
        } else if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            App.getAppOpenManager().showAdIfAvailable(this, new SplashAdCompleteListener(this));
        }
    }

    /**
     * The static accessors let the separate callback classes reach the private fields.
     */
    public static void setInterstitialAd(SplashActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    public static InterstitialAd getInterstitialAd(SplashActivity activity) {
        return activity.interstitialAd;
    }

    public static void setSmartDisconnectAd(SplashActivity activity, InterstitialAd ad) {
        activity.smartDisconnectAd = ad;
    }

    public static InterstitialAd getSmartDisconnectAd(SplashActivity activity) {
        return activity.smartDisconnectAd;
    }

    /**
     * Only logs; it changes no state.
     */
    public static void onInterstitialLoaded(SplashActivity activity) {
        Log.d("SplashActivity", "splash interstitial loaded");
    }

    /** Shows the held smart-disconnect ad, whose callback then proceeds; without one it proceeds at once. */
    public static void continueAfterAd(SplashActivity activity) {
        if (activity.smartDisconnectAd != null) {
            AdConfig.setAdShowing(true);
            activity.smartDisconnectAd.show(activity);
        } else {
            SplashNavigator.proceed(activity);
        }
    }

    public static void onDialogClick(Dialog dialog, SplashActivity activity) {
        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finished activity.
        dialog.dismiss();
        activity.finish();
    }
}
