/*
 * onCreate reads the two boolean extras, which default to false when absent, shows the progress
 * layout and starts the load. onAdLoadFinished then either shows the stored ad or, with none
 * stored, sends a broadcast and finishes itself. The static accessors expose the private ad and
 * connected fields to the callback classes.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.binding.LayoutBinding;
import base.BaseActivity;
import config.AdConfig;

/**
 * Connect screen. It loads the connect-time interstitial and shows it once the load has ended; the
 * ad callbacks then send the connect (or connected-state) broadcast and close the screen. Whether
 * the VPN is already connected, and whether to disconnect after the ad, come from the intent.
 */
public final class ConnectingActivity extends BaseActivity {
    public static final String EXTRA_CONNECTED = "connected";
    public static final String EXTRA_DISCONNECT = "disconnect";

    private final String logTag = "ConnectingActivity";
    private InterstitialAd interstitialAd;
    private boolean connected;
    private boolean disconnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connected = getIntent().getBooleanExtra(EXTRA_CONNECTED, false);
        disconnect = getIntent().getBooleanExtra(EXTRA_DISCONNECT, false);
        // Set before the load starts, so the progress layout is what shows while waiting.
        setContentView(LayoutBinding.inflateProgress(getLayoutInflater()).getCompatRoot());
        // The activity is handed to the load callback, which is how a loaded ad reaches this
        // screen.
        InterstitialAd.load(this, AdConfig.admobInterstitialAdsUnitIdForConnect(),
                new AdManagerAdRequest.Builder().build(), new ConnectingInterstitialLoadCallback(this));
    }

    public static void setInterstitialAd(ConnectingActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    public static InterstitialAd getInterstitialAd(ConnectingActivity activity) {
        return activity.interstitialAd;
    }

    public static boolean isConnected(ConnectingActivity activity) {
        return activity.connected;
    }

    void handleAdFailure() {
        Log.w(logTag, "connect interstitial failed");
    }

    boolean shouldDisconnect() {
        return disconnect;
    }

    /**
     * Shows the stored ad; connected, it reports through ConnectingVpnAdCallback. With no ad the
     * screen goes on as the failure callbacks do.
     */
    void onAdLoadFinished() {
        if (interstitialAd != null) {
            // A callback is attached here only when connected; otherwise the ad shows with
            // whatever content callback it already has.
            if (connected) {
                interstitialAd.setFullScreenContentCallback(new ConnectingVpnAdCallback(this));
            }
            interstitialAd.show(this);
            return;
        }
        // Connected, this is the connected-state action that MainActivity registers for; otherwise
        // the connect action. Example: opened with connected false and no ad, the connect action
        // is sent and the screen closes.
        sendBroadcast(new Intent(connected ? "savashvpnchangeUiStateToConnectedBroadCastIntentFilter"
                : "savashvpnconnectV2rayBroadCastIntentFilter"));
        // Finishing here keeps a missing ad from leaving the progress screen open.
        finish();
    }
}
