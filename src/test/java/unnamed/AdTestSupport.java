/*
 * Holds shared helpers for the ad tests in this package. Server records each request as a line in
 * a blocking queue that tests drain with next, or with poll when they expect no request. Its reply
 * depends on the path prefix: /fail answers 500, /click redirects, and anything else gets the
 * configurable body. recordCalls puts a logging listener on an activity, and await pumps the main
 * looper until a condition holds. Ad is a fixed AdImageProvider with tiny bitmaps and editable
 * event-URL lists.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.revmob.FullscreenActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/** A tracking server on 127.0.0.1 and an ad made for the tests. */
final class AdTestSupport {

    /**
     * Records each request as "METHOD /path?query|user agent|body". /fail answers 500 "bad", /click
     * redirects to {@link #location}, anything else answers 200 {@link #body}.
     */
    static final class Server implements HttpHandler {
        /**
         * Filled on the server's handler thread and read on the test thread; the blocking queue
         * lets next wait for a request that is still in flight.
         */
        final BlockingQueue<String> requests = new LinkedBlockingQueue<String>();
        final HttpServer http;
        String body = "{}";
        /**
         * Read only for /click paths; tests set it before the click request is made.
         */
        String location;

        Server() throws IOException {
            // Port 0 picks a free port; url reads the actual port back.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", this);
            http.start();
        }

        String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }

        /** The next request, waiting up to 10 s. */
        String next() throws InterruptedException {
            // Returns null if no request arrives within 10 s, so callers that test the result with
            // startsWith fail with a NullPointerException.
            return requests.poll(10, TimeUnit.SECONDS);
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            // The \A delimiter makes the whole body a single token; an empty body has no token,
            // and the record ends with an empty field.
            Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            // The request is queued before the reply is sent, so a test that has seen the reply
            // can always find it in the queue, e.g. "GET /ad.mp4|<agent>|".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "|"
                    + exchange.getRequestHeaders().getFirst("User-Agent") + "|" + (in.hasNext() ? in.next() : ""));
            String path = exchange.getRequestURI().getPath();
            // Prefix matching means /fail/ad.mp4 also fails, which FileDownloadTest relies on.
            byte[] out = (path.startsWith("/fail") ? "bad" : body).getBytes("UTF-8");
            int status = path.startsWith("/fail") ? 500 : 200;
            // A /click reply keeps the current body but turns into a 302 whose Location is the
            // location field.
            if (path.startsWith("/click")) {
                exchange.getResponseHeaders().add("Location", location);
                status = 302;
            }
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        }
    }

    /** Runs the main looper until the condition holds, for up to 10 s. */
    /** Sets an ad listener on the activity that records the letter of each call. */
    static StringBuilder recordCalls(FullscreenActivity activity) {
        final StringBuilder calls = new StringBuilder();
        // Replaces any listener the activity already has; each callback appends its own name and a
        // semicolon, so the string shows the call order, e.g. "videoCompleted;videoClosed;".
        activity.listener = new FullscreenActivity.Listener() {
            public void onVideoClosed() { calls.append("videoClosed;"); }
            public void onVideoCompleted() { calls.append("videoCompleted;"); }
            public void onNonSkippableVideoStarted() { calls.append("nonSkippableVideoStarted;"); }
            public void onAdClosed() { calls.append("adClosed;"); }
            public void onNonSkippableVideoCompleted() { calls.append("nonSkippableVideoCompleted;"); }
        };
        return calls;
    }

    /**
     * At most 1000 rounds of 10 ms, about 10 s; the condition is checked before each round, and on
     * timeout the method returns without failing, leaving the check to the caller's asserts.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The bitmaps have distinct sizes and identities, so tests can tell with assertSame which one
     * a view received.
     */
    static class Ad implements AdImageProvider {
        final Bitmap portrait = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        final Bitmap landscape = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        final Bitmap icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        /**
         * Each element is itself a list of strings built by addEvent.
         */
        final List endCardUrls = new ArrayList();
        final List progressUrls = new ArrayList();
        /**
         * 2 selects the landscape image; getImageForOrientation returns the portrait bitmap only
         * for 1.
         */
        int orientation = 2;

        /** Each event list as an SDK gets it: JSON like ["start", url, ...]. */
        static void addEvent(List urls, String json) throws Exception {
            JSONArray array = new JSONArray(json);
            ArrayList<String> event = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                event.add(array.getString(i));
            }
            urls.add(event);
        }

        /**
         * Only a path relative to the working directory; nothing here creates the file.
         */
        public File getVideoFile() { return new File("ad.mp4"); }
        public Bitmap getImageForOrientation(int orientation) { return orientation == 1 ? portrait : landscape; }
        public boolean hasLandscapeImage() { return false; }
        public Bitmap getEndCard() { return landscape; }
        public boolean shouldFitXY() { return false; }
        public int getOrientation() { return orientation; }
        public Bitmap getMuteBitmap() { return icon; }
        public Bitmap getUnmuteBitmap() { return icon; }
        public Bitmap getReplayImage() { return icon; }
        public Bitmap getBrandLogo() { return icon; }
        /**
         * Fixed values keep the results of views built from this ad predictable.
         */
        public double getCloseFraction() { return 0.5; }
        public int getLabelDelay() { return 0; }
        public int getDurationLimit() { return 60000; }
        public List getEndCardUrls() { return endCardUrls; }
        public List getProgressUrls() { return progressUrls; }
    }
}
