/*
 * Background thread that performs one request with the given user agent, then hands the response
 * and callback to the AdTracker for parsing.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.json.JSONException;

final class HttpRequestThread extends Thread {
    private AdTracker parser;
    private ResponseCallback listener;
    private String url;
    private String userAgent;

    HttpRequestThread(AdTracker parser, String url, String userAgent, ResponseCallback listener) {
        this.parser = parser;
        this.url = url;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public final void run() {
        HttpClient client = new HttpClient();
        HttpResponse response = client.sendRequest(url, userAgent);
        if (this.listener != null) {
            // The client is exposed to the callback before parsing; a null callback is still
            // passed on to handleResponse.
            this.listener.httpClient = client;
        }
        try {
            parser.handleResponse(response, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
