package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonLoader {

    /**
     * Log tag taken from the class name so it follows renames.
     */
    private static final String TAG = JsonLoader.class.getSimpleName();

    //holds the entire response
    private String rawResponse = "";
    //holds the parsed JSON object
    private JSONObject parsedJson = null;

    //method to fetch JSON data from given URL
    public JSONObject fetchJson(String requestURL) {
        // Any failure (malformed URL, connect or read error) is logged here; the parse step below
        // then fails too and the result is null.
        try {

            //connect to URL and get InputStream
            URL url = new URL(requestURL);
            URLConnection urlConnection = url.openConnection();

            // read from reader & store response
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

            try {
                String line;
                StringBuilder builder = new StringBuilder();
                // readLine strips line terminators, so each line gets a "\n" back; a non-empty
                // response always ends with one.
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append("\n");
                }

                //loading response to object
                rawResponse = builder.toString();
            } finally {
                //close reader
                reader.close();
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            e.printStackTrace();
            // An earlier response of this instance is not parsed again as if it were this one.
            rawResponse = "";
        }
        try {
            //loading rawResponse to create new JSONObject
            parsedJson = new JSONObject(rawResponse);
        } catch (JSONException e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            parsedJson = null;
        }

        // Null when the fetch or the parse has failed.
        return parsedJson; //return parsed JSONObject
    }
}
