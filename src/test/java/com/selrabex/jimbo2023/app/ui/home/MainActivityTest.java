/*
 * Robolectric tests of MainActivity's connect control, its status texts, its server row, and the
 * analytics events logged while a disconnect goes through an ad. The broadcast in
 * connectedThenTapControl puts the screen into the connected state, after which a tap on the
 * animation view starts a disconnect. events() reads the FirebaseAnalytics entries from ShadowLog,
 * which setUp and connectedThenTapControl clear, so only events after the last tap are counted.
 * AdConfig values a test sets are undone in tearDown.
 */
package com.selrabex.jimbo2023.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import config.AdConfig;
import events.EventBus;
import events.ServerSelectedEvent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Clearing the shared log keeps entries from earlier tests out of events().
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        // Undoes any AdConfig.set made by a test, such as the empty disconnect ad unit in
        // noDisconnectAd_disconnectsAtOnce.
        AdConfig.reset();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper, which delivers broadcasts and posted UI work
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text that speaks of the connection, and the control's word for what a tap does. */
    private void assertState(boolean connected) {
        assertEquals(app.getString(connected ? R.string.connected : R.string.disconnected), text(R.id.tv_country_name));
        assertEquals(app.getString(connected ? R.string.connection_protected : R.string.connection_not_protected),
                text(R.id.hint_text));
        assertEquals(app.getString(connected ? R.string.disconnect : R.string.connect), text(R.id.subtitle_text));
    }

    private void connectedThenTapControl() {
        app.sendBroadcast(new Intent("savashvpnchangeUiStateToConnectedBroadCastIntentFilter"));
        idle();
        assertState(true);
        // Cleared only after the connected state is confirmed, so events() holds just what the
        // coming tap logs.
        ShadowLog.clear();
        activity.findViewById(R.id.animation_view).performClick();
    }

    private String nextStarted() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity was started, so a missing launch fails as an assertion
        // mismatch and not as a NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(l -> l.msg.substring(0, l.msg.indexOf(" Bundle["))).collect(Collectors.toList());
    }

    @Test
    public void connectThenDisconnectThroughRewardedAd() {
        start();
        assertState(false);
        activity.findViewById(R.id.animation_view).performClick();
        assertEquals(ConnectingActivity.class.getName(), nextStarted());

        connectedThenTapControl();
        // The ad events are logged only as queued work runs, so the looper is idled before they
        // are read.
        idle();
        assertEquals(List.of("RewIntDisAdShowedFullScreenContent4.0", "RewIntDisAdImpression4.0",
                "RewIntDisAdDismissedFullScreenContent4.0"), events());
        assertEquals(DisConnectingActivity.class.getName(), nextStarted());
        assertState(false);
    }

    @Test
    public void serverRow_opensServerList_andShowsSelectedServer() {
        start();
        activity.findViewById(R.id.sub_header).performClick();
        assertEquals(ServerActivity.class.getName(), nextStarted());

        LocationModel germany = new LocationModel("Germany", "",
                List.of(new ServerModel("Frankfurt 1", "20"), new ServerModel("Frankfurt 2", "30")));
        // No idle runs between post and the checks, so the header must update while the event is
        // being posted; index 1 picks the second server, "Frankfurt 2".
        EventBus.post(new ServerSelectedEvent(germany, 1));
        assertEquals("Germany", text(R.id.sub_header_title));
        assertEquals("Frankfurt 2", text(R.id.sub_header_subtitle));
    }

    @Test
    public void rewardedAdUsedUp_nextDisconnectGoesThroughInterstitial() {
        start();
        // The first disconnect uses up the ad that would otherwise be shown; its launch is
        // consumed here so the later check sees only the second one.
        connectedThenTapControl();
        idle();
        assertEquals(DisConnectingActivity.class.getName(), nextStarted());

        connectedThenTapControl();
        idle();
        // Only the second tap's events appear, because connectedThenTapControl cleared the log
        // just before it.
        assertEquals(List.of("IntDisAdShowedFullScreenContent4.0", "IntDisAdImpression4.0",
                "IntDisAdDismissedFullScreenContent4.0"), events());
        assertEquals(DisConnectingActivity.class.getName(), nextStarted());
        assertState(false);
    }

    @Test
    public void noDisconnectAd_disconnectsAtOnce() {
        AdConfig.set("config_interstitial_ad_unit_id_disconnect", "");
        start();
        connectedThenTapControl();
        // Checked before any idle: with no ad unit set, the click itself starts
        // DisConnectingActivity.
        assertEquals(DisConnectingActivity.class.getName(), nextStarted());
        assertState(false);
        idle();
        // Idling afterwards shows that no ad events are logged later either.
        assertEquals(List.of(), events());
    }
}
