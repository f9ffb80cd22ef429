/*
 * Robolectric tests for DisConnectingActivity that drive its timeline by advancing the main
 * looper's clock. The native ad is bound at start, the stop broadcast goes out by one second, and
 * the disconnect button appears by three seconds when the active network has a transport. Each
 * test then presses that button or the header's exit icon and checks the order of the logged ad
 * events, whether the stop broadcast was sent, and whether the activity finishes. Ads are steered
 * through AdConfig overrides and AdLoader.setNextNativeAd, and tearDown clears both.
 */
package com.selrabex.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.jimbo2023.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class DisConnectingActivityTest {
    /**
     * stopSent looks for this action among all broadcasts sent so far.
     */
    private static final String STOP = "savashvpnStopV2rayServiceAndDisconnectIntentFilter";
    private ActivityController<DisConnectingActivity> controller;
    private DisConnectingActivity activity;

    @Before
    public void setUp() {
        // Sets http.agent to a fixed Android user-agent before any activity is built, so code that
        // reads the property sees a device-like value.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        // Robolectric's default active network has no transport: give it Wi-Fi.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities apply to the network that is active at this moment, and every test sees
        // them unless it replaces them.
        setCapabilities(wifi);
    }

    @After
    public void tearDown() {
        // Only tests that called start have a controller; this takes the activity through the rest
        // of its lifecycle.
        if (controller != null) controller.pause().stop().destroy();
        AdConfig.reset();
        // Clears any native ad a test prepared for the next load.
        AdLoader.setNextNativeAd(null);
    }

    private static void setCapabilities(NetworkCapabilities caps) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are attached to whatever getActiveNetwork returns at the time of the
        // call.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private void start() {
        controller = Robolectric.buildActivity(DisConnectingActivity.class).setup();
        activity = controller.get();
    }

    private static void idle(int seconds) {
        // idleFor advances the looper's clock and runs every task that falls due, so the
        // activity's delays pass without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private View v(int id) {
        return activity.findViewById(id);
    }

    private static List<String> events() {
        List<String> out = new ArrayList<>();
        // Keeps only the event name, the text before the first space; for example,
        // RewIntDisAdLoaded4.0 Bundle[...] becomes RewIntDisAdLoaded4.0.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) out.add(item.msg.split(" ")[0]);
        return out;
    }

    private static boolean stopSent() {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (STOP.equals(i.getAction())) return true;
        }
        return false;
    }

    @Test
    public void stopsThenLoadsRewardedAdEnablesButtonAndShowsAdOnPress() {
        // A native ad with only a headline and a body; with the other parts null, the layout hides
        // the call-to-action view as INVISIBLE but the icon as GONE.
        AdLoader.setNextNativeAd(new NativeAd("Head", "Body", null, null, null, null, null, null, null));
        start();
        FrameLayout frame = (FrameLayout) v(R.id.native_ad_frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("Head", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) frame.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, frame.findViewById(R.id.ad_app_icon).getVisibility());
        // Right after start nothing has stopped yet, because the stop waits on a delay.
        assertFalse(stopSent());

        // After one second the stop broadcast has been sent, but the rewarded ad has not been
        // requested and the button is still hidden.
        idle(1);
        assertTrue(stopSent());
        assertFalse(events().contains("RewIntDisReqload4.0"));
        assertEquals(View.GONE, v(R.id.btn_disconnect).getVisibility());

        // Three seconds in all, the same point the later tests reach with a single idle(3).
        idle(2);
        TextView button = (TextView) v(R.id.btn_disconnect);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(Color.RED, button.getCurrentTextColor());
        assertEquals(activity.getString(R.string.disconnected), ((TextView) v(R.id.tv_caption)).getText().toString());
        assertEquals(View.GONE, v(R.id.tv_title).getVisibility());

        // The activity is finishing right after the press; idling then runs the remaining ad work,
        // and the full event order is checked at the end.
        button.performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // The native dialog ad is requested and loaded first; the rewarded interstitial then runs
        // through load, show, impression and dismissal.
        assertEquals(List.of("NatDisDialogReqloadAd4.0", "NatDisDialogAdLoaded4.0", "RewIntDisReqload4.0",
                "RewIntDisAdLoaded4.0", "RewIntDisAdShowedFullScreenContent4.0", "RewIntDisAdImpression4.0",
                "RewIntDisAdDismissedFullScreenContent4.0"), events());
    }

    @Test
    public void interstitialWhenRewardedIsOff() {
        // Turning the content ad off switches the disconnect ad from the rewarded interstitial to
        // the plain one, as the IntDis event names show.
        AdConfig.set("config_show_admob_content_ad", false);
        start();
        idle(3);
        v(R.id.btn_disconnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("NatDisDialogReqloadAd4.0", "NatDisDialogAdLoaded4.0", "IntDisReqload4.0",
                "IntDisAdLoaded4.0", "IntDisAdShowedFullScreenContent4.0", "IntDisAdImpression4.0",
                "IntDisAdDismissedFullScreenContent4.0"), events());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAdsTheButtonJustCloses() {
        // With both ad switches off, only the native ad events remain and the press closes the
        // screen directly.
        AdConfig.set("config_show_admob_content_ad", false);
        AdConfig.set("config_show_admob_interstitial_ad", false);
        start();
        idle(3);
        assertEquals(View.VISIBLE, v(R.id.btn_disconnect).getVisibility());
        v(R.id.btn_disconnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("NatDisDialogReqloadAd4.0", "NatDisDialogAdLoaded4.0"), events());
    }

    @Test
    public void failedLoadStillEnablesButtonAndNothingIsShown() {
        // The rewarded load uses the disconnect interstitial unit id, so emptying that id produces
        // RewIntDisAdFailedToLoad4.0.
        AdConfig.set("config_interstitial_ad_unit_id_disconnect", "");
        start();
        idle(3);
        assertEquals(View.VISIBLE, v(R.id.btn_disconnect).getVisibility());
        v(R.id.btn_disconnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("NatDisDialogReqloadAd4.0", "NatDisDialogAdLoaded4.0", "RewIntDisReqload4.0",
                "RewIntDisAdFailedToLoad4.0"), events());
    }

    @Test
    public void networkWithoutTransportKeepsButtonHidden() {
        // With no transport type, the activity never reaches its disconnected state. Even after
        // ten seconds the rewarded ad has loaded but the button stays hidden, the title stays
        // visible and the caption is unchanged.
        setCapabilities(ShadowNetworkCapabilities.newInstance());
        start();
        // The caption is read before idling, so the later comparison shows that it never changed.
        CharSequence caption = ((TextView) v(R.id.tv_caption)).getText();
        idle(10);
        assertTrue(events().contains("RewIntDisAdLoaded4.0"));
        assertEquals(View.GONE, v(R.id.btn_disconnect).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.tv_title).getVisibility());
        assertEquals(caption.toString(), ((TextView) v(R.id.tv_caption)).getText().toString());
    }

    @Test
    public void exitDialogCancelsOrStopsAndCloses() {
        start();
        // header_second_image opens the exit dialog; btn_first cancels it without a stop, and
        // btn_pair_second sends the stop and closes the screen.
        v(R.id.header_second_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The label and buttons are found by the ids of the button-pair layout.
        assertEquals(activity.getString(R.string.exit_app), ((TextView) dialog.findViewById(R.id.tv_label)).getText().toString());
        dialog.findViewById(R.id.btn_first).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(stopSent());

        v(R.id.header_second_image).performClick();
        // The dialog is fetched again, so the confirm press acts on whichever dialog the second
        // press showed.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pair_second).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(stopSent());
        assertTrue(activity.isFinishing());
    }
}
