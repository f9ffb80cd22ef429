/*
 * Runs SplashActivity against the stub ad SDK and checks which analytics events it logs, in order,
 * and which activity it opens. launch creates and resumes the activity, then advances the main
 * looper by one second so the stub's posted load and show callbacks run. events reads back what
 * was logged under the FirebaseAnalytics tag, cut to each event's name. AdConfig and AdHolder keep
 * static state that tests change, so tearDown restores it after every test.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import ads.AdHolder;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void tearDown() {
        AdConfig.reset();
        AdConfig.setAdShowing(false);
        AdHolder.setAd(null);
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without this idle, the stub SDK's callbacks, which are posted to the main looper, would
        // not have run, and no event or next activity would be seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    private static List<String> events() {
        // Each message is expected as a name followed by " Bundle[" and the parameters, so "X
        // Bundle[{a=1}]" gives "X"; a message without " Bundle[" makes indexOf return -1 and
        // substring throw.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(l -> l.msg.substring(0, l.msg.indexOf(" Bundle["))).collect(Collectors.toList());
    }

    private static void assertOpenedMain(SplashActivity splash) {
        // Takes the first intent the splash started; if it started none, this is null and
        // getComponent throws.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launch_splashAdThenSmartDisconnectAdThenMain() {
        SplashActivity splash = launch();
        // With the configured unit ids, the stub loads succeed, and the interstitial runs through
        // shown, impression and dismissed before MainActivity is started.
        assertEquals(List.of("4.0", "SmartDisconnectAd Loaded4.0", "Interstitial4.0", "4.0",
                "IntConAdShowedFullScreenContent4.0", "IntConAdImpression4.0",
                "IntConAdDismissedFullScreenContent4.0"), events());
        assertOpenedMain(splash);
    }

    @Test
    public void noInterstitials_appOpenAdThenMainAtOnce() {
        // An empty unit id makes the stub fail the load with code 1, so SmartDisconnectAd logs
        // Failed and the app-open ad is shown instead.
        AdConfig.set("config_interstitial_ad_unit_id_connect", "");
        AdConfig.set("config_interstitial_ad_unit_id_disconnect", "");
        SplashActivity splash = launch();
        assertEquals(List.of("4.0", "SmartDisconnectAd Failed4.0", "AppOpenAdShowedFullScreenContent4.0",
                "AppOpenAdImpression4.0", "AppOpenAdDismissedFullScreenContent4.0"), events());
        assertOpenedMain(splash);
    }

    @Test
    public void noNetwork_dialogButtonClosesSplash() {
        Context app = RuntimeEnvironment.getApplication();
        // Without an active network the splash takes its no-network path, and no event is logged.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_network),
                ((TextView) dialog.findViewById(R.id.tv_action_label)).getText().toString());
        assertEquals(List.of(), events());
        // The dialog's button dismisses it and finishes the splash without starting MainActivity.
        dialog.findViewById(R.id.btn_action).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
