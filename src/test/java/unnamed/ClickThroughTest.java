/*
 * Covers how ad URLs and taps are routed. A #click URL makes ClickAwareHandler request the adId
 * URL, follow the server's redirect to a store URL and start an activity for result carrying it;
 * that intent, started again, opens the store with ACTION_VIEW. Close markers and inneractive-skip
 * finish the activity, and other URLs either count as handled or are loaded into the end card. Two
 * listeners over a video view must each pass only the first touch or tap to the handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.revmob.FullscreenActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ClickThroughTest {

    /**
     * setup runs the full create, start and resume sequence, so the activity is in the state the
     * handlers expect.
     */
    private static FullscreenActivity start(Intent intent) {
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    @Test
    public void clickFollowsRedirectToStoreOpensItAndCloses() throws Exception {
        AdTestSupport.Server server = new AdTestSupport.Server();
        // The redirect target that the click request must end up on.
        server.location = "market://details?id=com.example.game";
        // The adId extra is the click URL the handler requests.
        FullscreenActivity activity = start(new Intent().putExtra("adId", server.url("/click?ad=7")));

        // The #click fragment makes the handler request adId in the background; it reports the URL
        // as handled at once.
        assertTrue(new ClickAwareHandler(activity).onUrlLoaded("file:///ad.html#click"));
        final ShadowActivity shadow = shadowOf(activity);
        // The store activity is started only after the HTTP round trip, so the test pumps the main
        // looper until it appears.
        AdTestSupport.await(new Callable<Boolean>() {
            public Boolean call() { return shadow.peekNextStartedActivityForResult() != null; }
        });
        Intent market = shadow.getNextStartedActivityForResult().intent;
        // The extra holds the redirect's Location, which shows the handler read the 302 and did
        // not follow it itself.
        assertEquals("market://details?id=com.example.game", market.getStringExtra("marketURL"));
        assertTrue(server.next().startsWith("GET /click?ad=7|"));
        assertTrue(activity.isFinishing());

        // Starting the activity with the forwarded intent must turn marketURL into a view intent
        // for the store.
        FullscreenActivity store = start(market);
        Intent view = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.game"), view.getData());
        // No @After exists here, so each test stops its own server.
        server.http.stop(0);
    }

    @Test
    public void handlersRouteCloseMarkersAndOtherUrls() {
        FullscreenActivity clickAware = start(new Intent());
        ClickAwareHandler click = new ClickAwareHandler(clickAware);
        // A plain URL is reported as handled but leaves the activity running.
        assertTrue(click.onUrlLoaded("http://ad.test/page"));
        assertFalse(clickAware.isFinishing());
        assertTrue(click.onUrlLoaded("http://ad.test/page#close"));
        assertTrue(clickAware.isFinishing());

        FullscreenActivity skipAware = start(new Intent().putExtra("adId", "market://details?id=com.example.game"));
        // A WebAdView with no client, so the shadow records the URL that SkipAwareHandler loads
        // into it.
        skipAware.endCardView = new WebAdView(skipAware, null);
        SkipAwareHandler skip = new SkipAwareHandler(skipAware);
        assertTrue(skip.onUrlLoaded("http://ad.test/inneractive-skip"));
        assertTrue(skipAware.isFinishing());
        // Any other URL returns false and is loaded into the end card view instead.
        assertFalse(skip.onUrlLoaded("http://ad.test/next"));
        assertEquals("http://ad.test/next", shadowOf(skipAware.endCardView).getLastLoadedUrl());
    }

    @Test
    public void videoTouchesAndEndCardTapsPassOnOnlyTheFirst() throws Exception {
        FullscreenActivity activity = start(new Intent());
        AdTestSupport.Ad ad = new AdTestSupport.Ad();
        final int[] clicks = new int[1];
        FullscreenHandler handler = new FullscreenHandler(activity) {
            @Override
            public void onVideoClick(String position) {
                clicks[0]++;
            }
        };
        VideoAdView view = new VideoAdView(activity, ad, handler, activity);
        TouchClickListener touch = new TouchClickListener(view, handler);
        // The same down event is sent twice to check that a second touch is not passed on.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(touch.onTouch(view.videoView, down));
        assertTrue(touch.onTouch(view.videoView, down));
        assertEquals(1, clicks[0]);
        // The first touch must also set stopped on the video view.
        assertTrue(view.stopped);

        // A separate listener keeps its own state, so its first tap counts even after the touch
        // listener used up its one call: the total goes from 1 to 2.
        OnceClickListener once = new OnceClickListener(view, handler);
        once.onClick(null);
        once.onClick(null);
        assertEquals(2, clicks[0]);
    }
}
