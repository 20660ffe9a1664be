/*
 * Base callback with empty success and failure hooks that subclasses override; HttpRequestThread
 * fills in httpClient.
 */
package unnamed;

import org.json.JSONException;

public class ResponseCallback {
    public HttpClient httpClient = null;

    public void onSuccess(String jsonResponse) throws JSONException { };

    public void onFailure(String jsonResponse) { };
}
