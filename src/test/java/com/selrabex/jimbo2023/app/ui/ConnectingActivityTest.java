/*
 * Robolectric tests that start ConnectingActivity with the connected and disconnect extras and
 * then run the main looper until it is idle. They check three outcomes: the ad events logged under
 * the FirebaseAnalytics tag, the broadcast actions sent, and whether the activity is finishing.
 * The whole ad flow, from load to dismissal, completes within that idle. One test forces a load
 * failure by overriding the ad unit id through AdConfig.
 */
package com.selrabex.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ConnectingActivityTest {
    /**
     * These must match the action strings the activity sends exactly, since broadcasts are
     * compared by action alone.
     */
    private static final String CONNECT = "savashvpnconnectV2rayBroadCastIntentFilter";
    private static final String CONNECTED = "savashvpnchangeUiStateToConnectedBroadCastIntentFilter";
    private static final String STOP = "savashvpnStopV2rayServiceAndDisconnectIntentFilter";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // AdConfig overrides are static and would outlive the test, so they are cleared after each
        // one.
        AdConfig.reset();
    }

    private ConnectingActivity start(boolean connected, boolean disconnect) {
        // Clearing first lets start be called twice in one test, with each run seeing only its own
        // broadcasts and logs.
        shadowOf(app).clearBroadcastIntents();
        ShadowLog.clear();
        Intent intent = new Intent(app, ConnectingActivity.class)
                .putExtra(ConnectingActivity.EXTRA_CONNECTED, connected)
                .putExtra(ConnectingActivity.EXTRA_DISCONNECT, disconnect);
        // setup drives the activity through create, start and resume until it is visible, and
        // idling the main looper then runs the posted ad work.
        ConnectingActivity activity = Robolectric.buildActivity(ConnectingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private List<String> broadcasts() {
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    /** Logged events as "name detail". */
    private static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(l -> l.msg.replaceAll(" Bundle\\[\\{.*detail=([^,}]*).*", " $1"))
                .collect(Collectors.toList());
    }

    @Test
    public void notConnected_adShownThenConnectBroadcastAndClose() {
        ConnectingActivity activity = start(false, false);
        // When not connected, every event carries WithOutVPN, and the dismissal leads to the
        // connect broadcast.
        assertEquals(List.of("IntConAdLoaded4.0 WithOutVPN", "IntConAdShowedFullScreenContent4.0 WithOutVPN",
                "IntConAdImpression4.0 WithOutVPN", "IntConAdDismissedFullScreenContent4.0 WithOutVPN"), events());
        assertEquals(List.of(CONNECT), broadcasts());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connected_dismissalSendsConnectedState_andStopOnlyWhenAsked() {
        ConnectingActivity activity = start(true, false);
        // Once connected, only the load event still reads WithOutVPN; the events from showing
        // onward read ByVPN.
        assertEquals(List.of("IntConAdLoaded4.0 WithOutVPN", "IntConAdShowedFullScreenContent4.0 ByVPN",
                "IntConAdImpression4.0 ByVPN", "IntConAdDismissedFullScreenContent4.0 ByVPN"), events());
        assertEquals(List.of(CONNECTED), broadcasts());
        assertTrue(activity.isFinishing());

        // On the second start, with the disconnect extra, the stop broadcast follows the connected
        // one, in that order.
        activity = start(true, true);
        assertEquals(List.of(CONNECTED, STOP), broadcasts());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadFailure_goesOnWithoutAd() {
        // An empty ad unit id makes the load fail, so only the failed-load event is logged.
        AdConfig.set("config_interstitial_ad_unit_id_connect", "");
        ConnectingActivity activity = start(false, false);
        // The captured detail ends at the first comma of the error text because of the regex in
        // events.
        assertEquals(List.of("IntConAdFailedToLoad4.0 WithOutVPN - Error:domain: com.google.android.gms.ads"), events());
        assertEquals(List.of(CONNECT), broadcasts());
        assertTrue(activity.isFinishing());

        // Unlike the second start in the test above, a failed load with the disconnect extra sends
        // no stop broadcast.
        activity = start(true, true);
        assertEquals(List.of(CONNECTED), broadcasts());
        assertTrue(activity.isFinishing());
    }
}
