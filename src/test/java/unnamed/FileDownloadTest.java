/*
 * Checks FileDownloadTask, which fetches a URL into a file named by DisplayUtils.hash of that URL.
 * A later task for a URL already saved reuses the file and sends no request. The callback fires
 * after success, after an HTTP error and after an invalid URL, and download waits for exactly one
 * callback each time.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Only ever increased by the callback; download compares it with its value before the task
     * started.
     */
    private int completions;
    private final DownloadCallback callback = new DownloadCallback() {
        public void onComplete() { completions++; }
    };

    /**
     * The task runs in the background; await pumps the main looper until the callback has fired,
     * and the assert then catches both a timeout and an extra call.
     */
    private FileDownloadTask download(String url) throws Exception {
        final int before = completions;
        FileDownloadTask task = new FileDownloadTask(activity, url, "fallback", callback);
        task.execute();
        AdTestSupport.await(new Callable<Boolean>() {
            public Boolean call() { return completions > before; }
        });
        assertEquals(before + 1, completions);
        return task;
    }

    @Test
    public void savesUnderHashedNameOnceAndCallsBack() throws Exception {
        AdTestSupport.Server server = new AdTestSupport.Server();
        server.body = "video bytes";
        String url = server.url("/ad.mp4");
        FileDownloadTask first = download(url);
        assertTrue(first.isDownloaded());
        assertEquals(DisplayUtils.hash(url), first.getFile().getName());
        // The saved file's name is 40 characters long.
        assertEquals(40, first.getFile().getName().length());
        assertArrayEquals("video bytes".getBytes("UTF-8"), Files.readAllBytes(first.getFile().toPath()));
        // The first download must issue exactly this one GET.
        assertTrue(server.next().startsWith("GET /ad.mp4|"));

        FileDownloadTask second = download(url);
        assertTrue(second.isDownloaded());
        assertEquals(first.getFile(), second.getFile());
        // poll returns at once; null means the second task found the file and made no request.
        assertNull(server.requests.poll());
        server.http.stop(0);
    }

    @Test
    public void failedDownloadStillCallsBack() throws Exception {
        AdTestSupport.Server server = new AdTestSupport.Server();
        // /fail answers 500, so the task reports no download and leaves no file behind.
        FileDownloadTask failed = download(server.url("/fail/ad.mp4"));
        assertFalse(failed.isDownloaded());
        assertFalse(failed.getFile().exists());
        server.http.stop(0);

        // A string that is not a URL must still reach the callback instead of ending the task
        // silently.
        FileDownloadTask malformed = download("not a url");
        assertFalse(malformed.isDownloaded());
        assertFalse(malformed.getFile().exists());
    }
}
