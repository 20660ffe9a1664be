/*
 * Every request goes through send, which opens an HttpURLConnection, sets the user agent when one
 * is given, writes a JSON body only for post, and copies the whole response into memory. post and
 * sendAsync use the user agent from TrackingUtils; sendRequest takes the caller's. An IOException
 * is logged and becomes null, which AdTracker.handleResponse reports as a failure.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

/**
 * Makes the SDK's HTTP requests. Each returns an HttpResponse holding the status and the body, or
 * null when no response came.
 */
public final class HttpClient {

    /**
     * Posts a JSON body.
     */
    public HttpResponse post(String url, String json) {
        return send(url, json, TrackingUtils.getUserAgent());
    }

    public HttpResponse sendRequest(String url, String userAgent) {
        return send(url, null, userAgent);
    }

    /**
     * Requests the URL on a thread of its own, and the response is dropped.
     */
    public void sendAsync(final String url) {
        // The thread is started and never joined, so the call returns before the request is made,
        // and errors are only logged.
        new Thread() {
            @Override
            public void run() {
                sendRequest(url, TrackingUtils.getUserAgent());
            }
        }.start();
    }

    private HttpResponse send(String url, String body, String userAgent) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // setDoOutput turns the request into a POST; without a body the connection stays a
            // GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above carry their body in the error stream, which may be null; a
            // 404 with no body then yields an empty entity.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                // Reads 4 KB at a time until the end of the stream, so the body's size has no
                // fixed limit.
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    data.write(buffer, 0, count);
                }
                in.close();
            }
            // The built response holds only the status line and the body; no response headers are
            // copied into it.
            HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status,
                    connection.getResponseMessage());
            response.setEntity(new ByteArrayEntity(data.toByteArray()));
            // Disconnects only after the body has been fully read into memory.
            connection.disconnect();
            return response;
        } catch (IOException e) {
            RevMobLog.warn("Request failed: " + url, e);
            return null;
        }
    }
}
