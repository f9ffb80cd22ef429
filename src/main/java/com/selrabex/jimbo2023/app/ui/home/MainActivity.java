/*
 * onCreate inflates the layout, wires the connect control and server row, registers a receiver for
 * the connected-state broadcast, builds the two-row menu, subscribes to server selection events,
 * shows the disconnected state and starts loading both disconnect ads. The connected flag, changed
 * only by showState, decides what the connect control does; the receiver sets it true and
 * continueDisconnect sets it false. Each disconnect ad gets its full-screen callback when it
 * loads, and the static setters let those callbacks replace or clear the stored ads. onDestroy
 * undoes the receiver and bus registrations.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ui.binding.ActivityMainBinding;
import base.BaseActivity;
import config.AdConfig;
import events.EventBus;
import events.ServerSelectedEvent;
import models.IconTextItem;

/**
 * Main screen. Its connect control opens the connect screen, or, once connected, disconnects
 * through the loaded disconnect ad; its server row opens the server list. Its menu rows open the
 * server list and the settings.
 */
public final class MainActivity extends BaseActivity implements OnUserEarnedRewardListener {
    private ActivityMainBinding binding;
    /**
     * Both ads are null until their load succeeds and again after a failed load; onConnectClick
     * prefers the rewarded one when both are loaded.
     */
    private InterstitialAd disconnectInterstitialAd;
    private RewardedInterstitialAd disconnectRewardedInterstitialAd;
    /**
     * Starts false and is assigned only in showState, so it always matches the status texts.
     */
    private boolean connected;

    /**
     * Any broadcast matching the filter marks the screen connected; the intent's extras are not
     * read.
     */
    private final BroadcastReceiver connectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showState(true);
        }
    };

    /**
     * Other event types on the bus are ignored. The position indexes the location's server list,
     * so position 0 puts the first server's name on the second button and the country name on the
     * first.
     */
    private final Consumer<Object> serverSelected = event -> {
        if (event instanceof ServerSelectedEvent) {
            ServerSelectedEvent selected = (ServerSelectedEvent) event;
            LocationModel location = selected.getLocation();
            ((TextView) binding.subHeader.firstButton).setText(location.getName());
            ((TextView) binding.subHeader.secondButton).setText(location.getServers().get(selected.getPosition()).getName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getDrawer());
        binding.animation.setOnClickListener(v -> onConnectClick());
        binding.subHeader.getCompatRoot().setOnClickListener(v -> startActivity(new Intent(this, ServerActivity.class)));
        // The same connected-state action that ConnectingActivity sends when it was opened as
        // connected and has no ad.
        IntentFilter filter = new IntentFilter("savashvpnchangeUiStateToConnectedBroadCastIntentFilter");
        // The flag argument exists from API 33; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out, and older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(connectedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectedReceiver, filter);
        }
        // One menu row per screen that the main screen leads to; a tap on a row opens its screen.
        Class<?>[] menuScreens = {ServerActivity.class, SettingsActivity.class};
        // menuScreens is indexed by adapter position, so its order must match the items below:
        // position 0 is servers, position 1 settings.
        binding.serverList.setLayoutManager(new LinearLayoutManager(this));
        binding.serverList.setAdapter(new IconTextAdapter(new ArrayList<>(List.of(
                new IconTextItem(getString(R.string.servers), android.R.drawable.ic_menu_mapmode),
                new IconTextItem(getString(R.string.settings), android.R.drawable.ic_menu_preferences)))));
        // The click listener is set every time a row attaches, which covers rows the list
        // recycles; the position is read at click time, not at attach time.
        binding.serverList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                row.setOnClickListener(v -> startActivity(new Intent(MainActivity.this,
                        menuScreens[binding.serverList.getChildAdapterPosition(v)])));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
        // Registered after binding is assigned, since serverSelected writes to binding.
        EventBus.register(serverSelected);
        showState(false);
        loadDisconnectAds();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectedReceiver);
        EventBus.unregister(serverSelected);
        super.onDestroy();
    }

    private void loadDisconnectAds() {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        String adUnitId = AdConfig.admobInterstitialAdsUnitIdForDisconnect();
        // Each callback is set on the ad before the ad is stored, so any ad onConnectClick shows
        // already has its callback.
        InterstitialAd.load(this, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                ad.setFullScreenContentCallback(new InterstitialDisconnectAdCallback(MainActivity.this));
                disconnectInterstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                disconnectInterstitialAd = null;
            }
        });
        // Uses the same request and ad unit ID as the plain interstitial, and both loads run at
        // once.
        RewardedInterstitialAd.load(this, adUnitId, request, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                ad.setFullScreenContentCallback(new RewardedInterstitialDisconnectAdCallback(MainActivity.this));
                disconnectRewardedInterstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                disconnectRewardedInterstitialAd = null;
            }
        });
    }

    /**
     * Order of choice: not connected opens the connect screen; connected shows the rewarded ad,
     * else the plain ad, else disconnects at once. Example: connected with only the plain ad
     * loaded shows that ad and leaves the state here unchanged.
     */
    private void onConnectClick() {
        if (!connected) {
            startActivity(new Intent(this, ConnectingActivity.class));
        } else if (disconnectRewardedInterstitialAd != null) {
            // This activity is also the reward listener, so onUserEarnedReward runs once the
            // reward is earned.
            disconnectRewardedInterstitialAd.show(this, this);
        } else if (disconnectInterstitialAd != null) {
            disconnectInterstitialAd.show(this);
        } else {
            continueDisconnect(this, true);
        }
    }

    /** The reward of the disconnect ad lets the disconnect go on. */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // If the ad is closed before the reward is earned, this is not called and the state stays
        // connected here.
        continueDisconnect(this, true);
    }

    /**
     * The single place that assigns connected, and it updates all three texts with it so they
     * never disagree.
     */
    private void showState(boolean isConnected) {
        connected = isConnected;
        binding.statusText.setText(isConnected ? R.string.connected : R.string.disconnected);
        binding.hintText.setText(isConnected ? R.string.connection_protected : R.string.connection_not_protected);
        binding.subtitleText.setText(isConnected ? R.string.disconnect : R.string.connect);
    }

    public static void setDisconnectInterstitialAd(MainActivity activity, InterstitialAd ad) {
        activity.disconnectInterstitialAd = ad;
    }

    public static void setDisconnectRewardedInterstitialAd(MainActivity activity, RewardedInterstitialAd ad) {
        activity.disconnectRewardedInterstitialAd = ad;
    }

    /** Shows the screen as not connected and, when openScreen is set, opens the disconnect screen. */
    public static void continueDisconnect(MainActivity activity, boolean openScreen) {
        // Static so code holding only the activity can call it; with openScreen false only the
        // state and texts change.
        activity.showState(false);
        if (openScreen) {
            activity.startActivity(new Intent(activity, DisConnectingActivity.class));
        }
    }
}
