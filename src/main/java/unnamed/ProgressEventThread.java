/*
 * Background thread that sends the tracking requests for one progress event. It reads the config's
 * progress URL list, where each set holds an event name first and URLs after it. For every
 * matching set, the URLs go out one after another on this thread through sendRequest, each with
 * the shared user agent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

final class ProgressEventThread extends Thread {
    private VideoAdView player;
    private String eventName;

    ProgressEventThread(VideoAdView videoAdView, String name) {
        player = videoAdView;
        eventName = name;
    }

    @Override
    public final void run() {
        for (int i = 0; i < player.adConfig.getProgressUrls().size(); i++) {
            ArrayList<String> eventSet = (ArrayList) player.adConfig.getProgressUrls().get(i);
            if (eventName.equals(eventSet.get(0))) {
                HttpClient client = new HttpClient();
                int j = 1;
                while (j < eventSet.size()) {
                    String url = eventSet.get(j);
                    // A position is added only when the fraction is positive, for example 0.5 adds
                    // "&videoPosition=0.50"; Locale.US keeps the dot as the decimal separator.
                    if (player.playedFraction > 0.0) {
                        url = url.concat("&videoPosition=").concat(String.format(Locale.US, "%.2f", player.playedFraction));
                    }
                    client.sendRequest(url, TrackingUtils.getUserAgent());
                    j++;
                }
            }
        }
    }
}
