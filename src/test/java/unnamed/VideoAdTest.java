/*
 * Robolectric tests that drive VideoAdView by hand through ShadowVideoView. Robolectric plays no
 * media, so the tests fire the prepared and completion listeners themselves and run the timer and
 * progress runnables directly. They check the countdown label, the close button, the stored mute
 * volume, the end card, the listener calls and the tracking requests sent to a local server. The
 * second test pauses the activity at 6 seconds, so a new view resumes there, sends only the events
 * it reaches, and formats the video position with a dot even under a German locale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.revmob.FullscreenActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {

    @Test
    public void playsCountsDownMutesShowsEndCardReplaysAndCloses() throws Exception {
        AdTestSupport.Server server = new AdTestSupport.Server();
        AdTestSupport.Ad ad = new AdTestSupport.Ad();
        // Each event is added as a JSON pair of name and URL. Every event path gets its own
        // request path, so the server log shows which events fired.
        for (String event : new String[] {"start", "creativeView", "firstQuartile", "midpoint", "mute", "complete"}) {
            AdTestSupport.Ad.addEvent(ad.endCardUrls, "[\"" + event + "\",\"" + server.url("/" + event) + "\"]");
        }
        AdTestSupport.Ad.addEvent(ad.progressUrls, "[\"impressions\",\"" + server.url("/imp?ad=1") + "\"]");
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        // Per the asserts, recordCalls logs each listener call as "name;".
        StringBuilder calls = AdTestSupport.recordCalls(activity);
        VideoAdView view = new VideoAdView(activity, ad, new FullscreenHandler(activity), activity);
        activity.videoView = view;
        // The end card is taken as the container's third child, so this depends on the order in
        // which VideoAdView adds its views.
        View endCard = view.container.getChildAt(2);
        ShadowVideoView video = shadowOf(view.videoView);
        // A 20000 ms duration shows "20" at prepare, and one timer tick takes it to "19".
        video.setDuration(20000);
        MediaPlayer player = new MediaPlayer();

        video.getOnPreparedListener().onPrepared(player);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("20", view.labelView.getText().toString());
        view.timerRunnable.run();
        assertEquals("19", view.labelView.getText().toString());

        // 10000 of 20000 ms is the halfway point, so this progress run passes both the
        // firstQuartile (5000) and the midpoint (10000) marks.
        view.videoView.seekTo(10000);
        view.progressRunnable.run();
        assertEquals(View.VISIBLE, view.closeButton.getVisibility());
        view.muteButton.performClick();
        // getFloat defaults to 1 here, so reading 0 proves that the mute click wrote the key.
        assertEquals(0f, activity.getPreferences(Activity.MODE_PRIVATE).getFloat("RevMobVideoVolume", 1), 0);

        video.getOnCompletionListener().onCompletion(player);
        // Idling the main looper runs work posted during completion, such as showing the end card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, endCard.getVisibility());
        assertEquals("videoCompleted;", calls.toString());

        Set<String> seen = new HashSet<String>();
        // Seven requests are expected: six events plus the impression. They go into a set so
        // arrival order does not matter. Each is cut at its first '|', and any "&videoPosition="
        // suffix is removed.
        for (int i = 0; i < 7; i++) {
            String request = server.next();
            seen.add(request.substring(0, request.indexOf('|')).replaceAll("&videoPosition=.*", ""));
        }
        assertEquals(new HashSet<String>(Arrays.asList("GET /start", "GET /creativeView", "GET /imp?ad=1",
                "GET /firstQuartile", "GET /midpoint", "GET /mute", "GET /complete")), seen);

        // replay is expected to hide the end card again, and the next prepare restarts playback.
        view.replay();
        assertEquals(View.INVISIBLE, endCard.getVisibility());
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // A close click is expected to log videoClosed after videoCompleted and to finish the
        // activity.
        view.closeButton.performClick();
        assertEquals("videoCompleted;videoClosed;", calls.toString());
        assertTrue(activity.isFinishing());
        server.http.stop(0);
    }

    @Test
    public void resumedPortraitAdSendsOnlyTheEventsItReaches() throws Exception {
        AdTestSupport.Server server = new AdTestSupport.Server();
        AdTestSupport.Ad ad = new AdTestSupport.Ad();
        ad.orientation = 1;
        for (String event : new String[] {"midpoint", "thirdQuartile", "fullscreenLandscapeView", "complete"}) {
            AdTestSupport.Ad.addEvent(ad.endCardUrls, "[\"" + event + "\",\"" + server.url("/" + event) + "\"]");
        }
        AdTestSupport.Ad.addEvent(ad.progressUrls, "[\"impressions\",\"" + server.url("/imp?ad=1") + "\"]");
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class).setup();
        FullscreenActivity activity = controller.get();
        activity.videoView = new VideoAdView(activity, ad, new FullscreenHandler(activity), activity);
        // FullscreenActivity.onPause saves getCurrentPosition as resumePosition, so pausing at
        // 6000 ms gives the next view its start point.
        activity.videoView.videoView.seekTo(6000);
        controller.pause().resume();

        // This view is built after the resume, so it picks up the saved 6000 ms. The label then
        // reads 20 - 6 = 14.
        VideoAdView view = new VideoAdView(activity, ad, new FullscreenHandler(activity), activity);
        ShadowVideoView video = shadowOf(view.videoView);
        video.setDuration(20000);
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertEquals("14", view.labelView.getText().toString());
        Locale locale = Locale.getDefault();
        try {
            // German formatting uses a decimal comma, so expecting "0.30" (6000 / 20000) checks
            // that the position is written with a dot regardless of the default locale.
            Locale.setDefault(Locale.GERMANY);
            view.trackImpression("impressions");
            assertEquals("GET /imp?ad=1&videoPosition=0.30", server.next().replaceAll("\\|.*", ""));
        } finally {
            Locale.setDefault(locale);
        }

        video.getOnCompletionListener().onCompletion(player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("GET /complete", server.next().replaceAll("\\|.*", ""));
        // Nothing more may arrive within a second. Midpoint, thirdQuartile and
        // fullscreenLandscapeView are never reached, because no progress run happens after the
        // seek.
        assertNull(server.requests.poll(1, TimeUnit.SECONDS));
        server.http.stop(0);
    }
}
