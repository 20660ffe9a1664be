/*
 * Checks the promo list against a local HTTP server that serves the files under
 * stubs/promo-catalogue. Each test starts a fresh server on a free port and writes its catalogue
 * URL and the enabled flag into default shared preferences through setPromos. Only then does the
 * test create the activity, because the activity reads those keys. awaitCardsWithIcons pumps the
 * main looper and sleeps until the three cards are laid out and show icons, and cardPart picks
 * sub-views out of each card by child index.
 */
package com.syvonia.passwordhackfacebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PromoConfig;

/** The promo list against the catalogue replacement of stubs/promo-catalogue, and the exit panel rule. */
@RunWith(RobolectricTestRunner.class)
public class PromoListTest {

    /**
     * Created anew in startCatalogueServer before each test and stopped in stopCatalogueServer
     * after it, so no test sees another test's server.
     */
    private HttpServer server;
    /**
     * Set only after the server has started; setPromos copies it into preferences, so setPromos
     * must be called after startCatalogueServer.
     */
    private String catalogueUrl;

    @Before
    public void startCatalogueServer() throws IOException {
        // Port 0 lets the system pick a free port, so test runs on one machine do not collide; the
        // real port is read back on the next line.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String address = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File("stubs/promo-catalogue", exchange.getRequestURI().getPath());
                byte[] body = Files.readAllBytes(file.toPath());
                // Only JSON bodies are rewritten; icon files go out byte for byte.
                if (file.getName().endsWith(".json")) {
                    // The catalogue names its icons on the README's address; here they are served on ours.
                    body = new String(body, StandardCharsets.UTF_8).replace("127.0.0.1:8765", address)
                            .getBytes(StandardCharsets.UTF_8);
                }
                // The length is taken after the rewrite, because swapping the address changes the
                // byte count.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        catalogueUrl = "http://" + address + "/catalogue.json";
    }

    @After
    public void stopCatalogueServer() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private void setPromos(boolean enabled) {
        // commit writes synchronously, so the activity created right after this call already sees
        // both values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(PromoConfig.KEY_ENABLED, enabled)
                .putString(PromoConfig.KEY_CATALOGUE_URL, catalogueUrl).commit();
    }

    /** Card layout of AppAdapter: card, content, {image box {progress, icon}, text box {name}}. */
    private static View cardPart(ViewGroup card, int box, int index) {
        // box 0 is the image box and box 1 the text box, so (card, 0, 1) is the icon, (card, 0, 0)
        // the progress view and (card, 1, 0) the name.
        return ((ViewGroup) ((ViewGroup) card.getChildAt(0)).getChildAt(box)).getChildAt(index);
    }

    /** Runs the main looper until the fetch and the icon loads have ended. */
    private static void awaitCardsWithIcons(RecyclerView list) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s in all; on timeout it returns quietly and the
        // caller's asserts report what is missing.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A height above 0 shows the first card has been laid out; the 3 matches the three
            // entries the tests expect from the catalogue.
            if (list.getChildCount() == 3 && list.getChildAt(0).getHeight() > 0) {
                boolean iconsShown = true;
                for (int card = 0; card < 3; card++) {
                    iconsShown &= ((ImageView) cardPart((ViewGroup) list.getChildAt(card), 0, 1)).getDrawable() != null;
                }
                if (iconsShown) {
                    return;
                }
            }
            // idle runs only the main-looper tasks already queued, so the sleep gives the
            // background fetch and icon loads time to post their results.
            Thread.sleep(25);
        }
    }

    @Test
    public void startMenuListsTheCatalogueAndATapOpensTheApp() throws Exception {
        setPromos(true);
        Activity_Select select = Robolectric.setupActivity(Activity_Select.class);
        // The promo panel is the first child of recyclerView_layout, and its list is the panel's
        // first child.
        ViewGroup promo = (ViewGroup) ((ViewGroup) select.findViewById(R.id.recyclerView_layout)).getChildAt(0);
        RecyclerView list = (RecyclerView) promo.getChildAt(0);
        awaitCardsWithIcons(list);

        List<String> names = new ArrayList<>();
        for (int card = 0; card < list.getChildCount(); card++) {
            names.add(((TextView) cardPart((ViewGroup) list.getChildAt(card), 1, 0)).getText().toString());
            // Every card's progress view must be hidden once its icon has loaded.
            assertEquals(View.INVISIBLE, cardPart((ViewGroup) list.getChildAt(card), 0, 0).getVisibility());
        }
        assertEquals(Arrays.asList("Sample Notes", "Sample Puzzle", "Sample Timer"), names);

        View second = list.getChildAt(1);
        // Tapping the middle of the second card keeps the touch inside that card's bounds.
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent open = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The second card is Sample Puzzle, so the tap must open its store page.
        assertEquals("market://details?id=com.example.samplepuzzle", open.getDataString());
    }

    @Test
    public void exitWallShowsThePromoPanelOnlyWhenPromosAreEnabled() throws Exception {
        // Both settings run in one test; each pass rewrites the preferences and builds a new
        // activity, so neither pass reuses the other's views.
        for (boolean enabled : new boolean[] {true, false}) {
            setPromos(enabled);
            Activity exitWall = Robolectric.setupActivity(Activity_ExitWall.class);
            // exit and exit1 must always show opposite visibility: exit with promos on, exit1 with
            // them off.
            assertEquals(enabled ? View.VISIBLE : View.INVISIBLE, exitWall.findViewById(R.id.exit).getVisibility());
            assertEquals(enabled ? View.INVISIBLE : View.VISIBLE, exitWall.findViewById(R.id.exit1).getVisibility());
            ViewGroup promo = (ViewGroup) exitWall.findViewById(R.id.recyclerView_layout);
            // With promos off the panel is never added, so the layout has no children.
            assertEquals(enabled ? 1 : 0, promo.getChildCount());
            if (enabled) {
                RecyclerView list = (RecyclerView) ((ViewGroup) promo.getChildAt(0)).getChildAt(0);
                awaitCardsWithIcons(list);
                assertEquals(3, list.getChildCount());
            }
        }
    }
}
