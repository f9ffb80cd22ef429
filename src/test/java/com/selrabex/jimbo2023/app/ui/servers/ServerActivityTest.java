/*
 * Robolectric tests of ServerActivity against a local HTTP server: the fetched list becomes one
 * pager page per operator with expandable country rows, flags load from the server, choosing a
 * server posts events and closes the screen, and every failed fetch shows a dialog. setUp starts
 * ApiServer on a free port with a servers.json copied from the stubs and rewritten to that port,
 * copies four flags, points config_api_base_url at it and registers recorder on EventBus. Fetches
 * finish off the main thread, so await() idles the looper and sleeps until a condition holds,
 * while settle() advances the looper clock by a fixed time. tearDown undoes all of it, including
 * the http.agent property.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selrabex.jimbo2023.R;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import backend.ApiServer;
import config.AdConfig;
import events.EventBus;
import events.SelectionDoneEvent;
import events.ServerSelectedEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    /**
     * Set as http.agent for each test and expected back in the userAgent header.
     */
    private static final String AGENT = "Dalvik/2.1.0 (Linux; U; Android 15)";
    /**
     * Every event posted on EventBus during a test, in posting order, as added by recorder.
     */
    private final List<Object> events = new ArrayList<>();
    private final Consumer<Object> recorder = events::add;
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();
    private String oldAgent;
    private Path file;
    private HttpServer server;
    private ActivityController<ServerActivity> controller;

    @Before
    public void setUp() throws Exception {
        // setProperty returns the previous value, which is kept so tearDown can restore it.
        oldAgent = System.setProperty("http.agent", AGENT);
        // Creates the flags folder inside the temporary folder and places servers.json beside it,
        // so the list file and the flags folder are siblings.
        file = temp.newFolder("flags").toPath().resolveSibling("servers.json");
        // Port 0 lets the server bind any free port; the real port is read back from getAddress.
        server = ApiServer.start(0, file);
        Files.writeString(file, Files.readString(Paths.get("stubs/backend/servers.json"))
                .replace("localhost:8088", "localhost:" + server.getAddress().getPort()));
        for (String flag : new String[] {"de.png", "fr.png", "ca.png", "jp.png"}) { // nl.png is missing
            Files.copy(Paths.get("stubs/backend/flags", flag), file.resolveSibling("flags").resolve(flag));
        }
        baseUrl(server, "/");
        EventBus.register(recorder);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        EventBus.unregister(recorder);
        // Undoes the pause set in selectingServerMarksItThenPostsEventsAndCloses, which would
        // otherwise hold back frames in later tests.
        ShadowChoreographer.setPaused(false);
        server.stop(0);
        AdConfig.reset();
        // System.setProperty throws on a null value, so when no agent was set before, the property
        // is cleared instead.
        if (oldAgent == null) {
            System.clearProperty("http.agent");
        } else {
            System.setProperty("http.agent", oldAgent);
        }
    }

    @Test
    public void showsOneFragmentPerOperatorWithItsCountries() {
        ViewPager2 pager = startAndFetch();
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(List.of("Germany", "Netherlands", "France"), texts(countries(pager), R.id.tv_country_name));
        // false switches pages without smooth scrolling, and settle lets the new page's fragment
        // build its list before it is read.
        pager.setCurrentItem(1, false);
        settle(100);
        assertEquals(List.of("Canada", "Japan"), texts(countries(pager), R.id.tv_country_name));
    }

    @Test
    public void requestCarriesBothInterceptorsHeaders() throws Exception {
        AtomicReference<Headers> seen = new AtomicReference<>();
        AtomicReference<String> path = new AtomicReference<>();
        // A second server on loopback and a free port, used only to record the path and headers of
        // the one request it receives.
        HttpServer recording = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recording.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            seen.set(exchange.getRequestHeaders());
            // Declares a body of exactly 2 bytes, the length of "[]", so the fetch succeeds with
            // an empty list.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        recording.start();
        try {
            baseUrl(recording, "/");
            startAndFetch();
        } finally {
            // Stopped in finally so the server goes away even if starting the screen fails; the
            // recorded values are checked afterwards.
            recording.stop(0);
        }
        // With base URL "/", the list is requested from /api/servers.
        assertEquals("/api/servers", path.get());
        Headers headers = seen.get();
        String[] expected = {"Connection", "keep-alive", "Upgrade-Insecure-Requests", "1",
                "application", "com.example.client", "Cache-Control", "no-cache",
                "Authorization", "ApiKey YOUR_API_KEY", "appApiKey", "YOUR_APP_API_KEY",
                "appVersionCode", "30", "appVersionName", "4.0", "uniqueDeviceID", AdConfig.getDeviceId(),
                "manufacturer", Build.MANUFACTURER, "model", Build.MODEL, "package", "com.example.client",
                "userAgent", AGENT};
        // expected holds name and value pairs; each header must carry exactly that one value, and
        // the header name serves as the failure message.
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i], List.of(expected[i + 1]), headers.get(expected[i]));
        }
        // The qwer header must be Base64 text of a UUID; the round trip through UUID.fromString
        // matches only when the text is in canonical lowercase form.
        String uuid = new String(Base64.getDecoder().decode(headers.getFirst("qwer")), StandardCharsets.UTF_8);
        assertEquals(uuid, UUID.fromString(uuid).toString());
    }

    @Test
    public void countryRowExpandsToItsServersAndCollapses() {
        RecyclerView list = countries(startAndFetch());
        View row = toggle(list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.expandable_layout).getVisibility());
        assertEquals(R.drawable.ic_expanded, icon(row));
        // Germany's row lists its two servers and their pings in stub order.
        assertEquals(List.of("de-1", "de-2"), texts(row.findViewById(R.id.rv_servers), R.id.tv_server_name));
        assertEquals(List.of("42", "57"), texts(row.findViewById(R.id.rv_servers), R.id.tv_ping));
        // A second tap on the same row collapses it and swaps the icon back.
        row = toggle(list);
        assertEquals(View.GONE, row.findViewById(R.id.expandable_layout).getVisibility());
        assertEquals(R.drawable.ic_collapsed, icon(row));
    }

    @Test
    public void flagShowsAndRowWithMissingFlagStillExpands() {
        RecyclerView list = countries(startAndFetch());
        ImageView flag = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_country_flag);
        // Flags load asynchronously, so the test waits until the image view holds a bitmap.
        await(() -> flag.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) flag.getDrawable()).getBitmap();
        assertEquals(24, bitmap.getWidth());
        assertEquals(16, bitmap.getHeight());
        assertEquals(0xffcc0000, bitmap.getPixel(0, 0)); // de.png's red
        // Waits for the listener's log entry for the missing flag, so that failure has been
        // handled before row 1 is tapped.
        await(() -> ShadowLog.getLogsForTag("FlagImageListener").stream()
                .anyMatch(log -> log.msg.endsWith("/flags/nl.png")));
        // Row 1 is Netherlands, whose flag could not load; it must still expand.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_location).performClick();
        settle(500);
        assertEquals(View.VISIBLE,
                list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.expandable_layout).getVisibility());
    }

    @Test
    public void selectingServerMarksItThenPostsEventsAndCloses() {
        RecyclerView servers = toggle(countries(startAndFetch())).findViewById(R.id.rv_servers);
        ShadowChoreographer.setPaused(true); // frames run only as the clock is moved
        servers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_server).performClick();
        // At 199 ms the choice is marked but nothing is posted and the activity is still open; one
        // more millisecond, 200 ms in all, posts both events and finishes it.
        settle(199);
        RadioButton radio = servers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb_selected);
        assertTrue(radio.isChecked());
        assertTrue(events.isEmpty());
        assertFalse(controller.get().isFinishing());
        settle(1);
        assertEquals(2, events.size());
        // ServerSelectedEvent comes first with the country and the server's index 1, followed by
        // SelectionDoneEvent.
        ServerSelectedEvent selected = (ServerSelectedEvent) events.get(0);
        assertEquals("Germany", selected.getLocation().getName());
        assertEquals(1, selected.getPosition());
        assertTrue(events.get(1) instanceof SelectionDoneEvent);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void failedFetchShowsDialogWhoseButtonClosesTheScreen() throws Exception {
        int downPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // request to the second URL is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            downPort = socket.getLocalPort();
        }
        int port = server.getAddress().getPort();
        // error status, then server down, then a body that is not the list
        String[] urls = {"http://localhost:" + port + "/missing/", "http://localhost:" + downPort + "/",
                "http://localhost:" + port + "/"};
        for (String url : urls) {
            if (url.equals(urls[2])) {
                // For the third URL the list file is overwritten with "{", so the server answers
                // with text that cannot be read as the list.
                Files.writeString(file, "{");
            }
            AdConfig.set("config_api_base_url", url);
            // The dialog from the previous round is remembered, so the wait ends only when a new
            // one appears.
            Dialog before = ShadowDialog.getLatestDialog();
            controller = Robolectric.buildActivity(ServerActivity.class).setup();
            await(() -> ShadowDialog.getLatestDialog() != before);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(url, dialog.isShowing());
            assertEquals(controller.get().getString(R.string.server_list_failed),
                    ((TextView) dialog.findViewById(R.id.tv_action_label)).getText().toString());
            dialog.findViewById(R.id.btn_action).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(controller.get().isFinishing());
            controller.destroy();
        }
        // Each round destroys its own activity, and nulling the field keeps tearDown from
        // destroying the last one again.
        controller = null;
    }

    private void baseUrl(HttpServer target, String path) {
        AdConfig.set("config_api_base_url", "http://localhost:" + target.getAddress().getPort() + path);
    }

    private ViewPager2 startAndFetch() {
        controller = Robolectric.buildActivity(ServerActivity.class).setup();
        ViewPager2 pager = (ViewPager2) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // The adapter is set only after the fetch returns, so this wait covers the network round
        // trip; settle then lets the first page lay out.
        await(() -> pager.getAdapter() != null);
        settle(100);
        return pager;
    }

    private void await(BooleanSupplier done) {
        // Gives up after 10 seconds with a "timed out" failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads such as the HTTP fetch make progress
                // between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }

    private static void settle(long millis) {
        // idleFor moves the looper clock forward and runs the delayed work that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private RecyclerView countries(ViewPager2 pager) {
        return controller.get().getSupportFragmentManager()
                .findFragmentByTag("f" + pager.getCurrentItem()).requireView().findViewById(R.id.operators_rv);
    }

    private static View toggle(RecyclerView list) {
        // Taps the first country's header and waits 500 ms for the expand or collapse to finish,
        // then looks the view holder up again because the row may have been rebound.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_location).performClick();
        settle(500);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static int icon(View row) {
        // Compares the collapse button by the resource id its drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.btn_collapse)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Every adapter position must already have a laid-out view holder, otherwise
        // findViewHolderForAdapterPosition returns null and the call fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
