/*
 * A null callback makes the call do nothing. The body is read as UTF-8 before the status is
 * checked, so a failing status still passes its body to onFailure.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * Hands a response to its callback: a 2xx body to onSuccess, anything else, or no response, to
 * onFailure.
 */
public final class AdTracker {

    public void handleResponse(HttpResponse response, ResponseCallback callback) throws JSONException {
        if (callback == null) {
            return;
        }
        if (response == null) {
            callback.onFailure(null);
            return;
        }
        String body;
        try {
            // A read error counts as a failure with no body, whatever the status was.
            body = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            callback.onFailure(null);
            return;
        }
        int status = response.getStatusLine().getStatusCode();
        // For example, 204 goes to onSuccess, while 302 or 404 go to onFailure.
        if (status >= 200 && status < 300) {
            callback.onSuccess(body);
        } else {
            callback.onFailure(body);
        }
    }
}
