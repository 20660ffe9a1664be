/*
 * Robolectric tests for the tracking requests and the user profile they send. Each request
 * helper's run() is called directly, so its request goes to a local AdTestSupport.Server before
 * the asserts read it back as "METHOD path|user agent|body". The tests expect success and failure
 * to reach the matching callback, and the install flag to be stored only after a success.
 * UserInfo.toJson is expected to leave out personal fields when the age range or birthday is under
 * thirteen. UserInfo is static state shared by all tests, so resetUser clears it after each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    /**
     * Collects each callback as "ok:" or "fail:" plus its body, in call order, so one string
     * comparison checks both the order and the bodies.
     */
    private final StringBuilder outcome = new StringBuilder();
    private final ResponseCallback recorder = new ResponseCallback() {
        public void onSuccess(String body) { outcome.append("ok:").append(body); }
        public void onFailure(String body) { outcome.append("fail:").append(body); }
    };

    @After
    public void resetUser() {
        // UserInfo holds static state, so without this reset an email or age range set in one test
        // would change the JSON expected in the next. Null, UNDEFINED and -1 are the values the
        // tests treat as unset.
        UserInfo.setEmail(null);
        UserInfo.setGender(Gender.UNDEFINED);
        UserInfo.setAgeRangeMin(-1);
        UserInfo.setAgeRangeMax(-1);
        UserInfo.setBirthday(null);
        UserInfo.setUserPage(null);
        UserInfo.setInterests(null);
    }

    @Test
    public void reportedImpressionIsSentWithTheUserAgent() throws Exception {
        AdTestSupport.Server server = new AdTestSupport.Server();
        // Calling run() instead of start() sends the request on the test thread, so it has
        // finished before server.next() is read.
        new HttpRequestThread(new AdTracker(), server.url("/show"), "TestAgent/1",
                new ImpressionReporter(server.url("/imp?id=3"), "TestAgent/1")).run();
        // /show is expected before /imp, so the ImpressionReporter's request follows the main
        // request.
        assertEquals("GET /show|TestAgent/1|", server.next());
        assertEquals("GET /imp?id=3|TestAgent/1|", server.next());

        UserInfo.setEmail("a@b.c");
        new WorkerThread(server.url("/user"), UserInfo.toJson(new JSONObject()).toString()).run();
        String post = server.next();
        assertTrue(post.startsWith("POST /user|"));
        // Gender is expected as "undefined" even when never set, while the age range at -1 gives
        // no keys.
        assertTrue(post.endsWith("|{\"email\":\"a@b.c\",\"gender\":\"undefined\"}"));
        server.http.stop(0);
    }

    @Test
    public void failuresReachOnFailureAndRegisterNoInstall() throws Exception {
        AdTestSupport.Server server = new AdTestSupport.Server();
        server.body = "{\"id\":1}";
        new HttpRequestThread(new AdTracker(), server.url("/ok"), null, recorder).run();
        new HttpRequestThread(new AdTracker(), server.url("/fail"), null, recorder).run();
        // Port 0 binds a free port, and closing the socket leaves nothing listening there, so this
        // request fails without any HTTP response.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        new HttpRequestThread(new AdTracker(), "http://127.0.0.1:" + closed.getLocalPort() + "/x", null, recorder).run();
        // /ok gives "ok:{"id":1}" and /fail gives "fail:bad". The refused connection gives
        // "fail:null", so a failure with no response passes a null body.
        assertEquals("ok:{\"id\":1}fail:badfail:null", outcome.toString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new HttpRequestThread(new AdTracker(), server.url("/fail"), null, new InstallReporter(activity)).run();
        // A failed request must not write the key at all, not even as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("RevMobInstallRegistered"));
        new HttpRequestThread(new AdTracker(), server.url("/ok"), null, new InstallReporter(activity)).run();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("RevMobInstallRegistered", false));
        server.http.stop(0);
    }

    @Test
    public void underThirteenSendsNoPersonalFields() throws Exception {
        UserInfo.setEmail("kid@b.c");
        UserInfo.setAgeRangeMin(8);
        UserInfo.setAgeRangeMax(12);
        // With the range 8 to 12, the email is dropped and only the two age keys remain.
        assertEquals("{\"age_range_min\":8,\"age_range_max\":12}", UserInfo.toJson(new JSONObject()).toString());

        // A maximum of 14 no longer puts the whole range under thirteen. A birthday twelve years
        // ago is still expected to remove both birthday and email.
        UserInfo.setAgeRangeMax(14);
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -12);
        UserInfo.setBirthday(birthday);
        JSONObject young = UserInfo.toJson(new JSONObject());
        assertFalse(young.has("birthday"));
        assertNull(young.opt("email"));

        UserInfo.setBirthday(null);
        UserInfo.setAgeRangeMin(18);
        UserInfo.setAgeRangeMax(-1);
        // A minimum of 18 with the maximum unset (-1) counts as adult, so the email is sent again.
        assertEquals("kid@b.c", UserInfo.toJson(new JSONObject()).opt("email"));
    }

    @Test
    public void adultProfileSendsEveryField() throws Exception {
        UserInfo.setAgeRangeMin(18);
        UserInfo.setAgeRangeMax(30);
        Calendar birthday = Calendar.getInstance();
        // Calendar months start at 0, so MARCH gives month 3 and the expected birthday string
        // "1990-03-04".
        birthday.set(1990, Calendar.MARCH, 4);
        UserInfo.setBirthday(birthday);
        UserInfo.setEmail("a@b.c");
        UserInfo.setUserPage("page-7");
        UserInfo.setInterests(Arrays.asList("games", "music"));
        // The expected string fixes the order of the keys as well as their values.
        assertEquals("{\"age_range_min\":18,\"age_range_max\":30,\"birthday\":\"1990-03-04\",\"email\":\"a@b.c\","
                + "\"gender\":\"undefined\",\"user_page\":\"page-7\",\"interests\":[\"games\",\"music\"]}",
                UserInfo.toJson(new JSONObject()).toString());
    }
}
