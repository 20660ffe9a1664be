/*
 * Background thread that fires the tracking requests for one end-card event. Each entry in the
 * config's end-card URL list is a list whose first element is an event name and whose other
 * elements are URLs. Each entry whose name equals this event sends all its URLs through
 * HttpClient.sendAsync.
 */
package unnamed;

import java.util.ArrayList;

final class EndCardEventThread extends Thread {
    private VideoAdView player;
    private String eventName;

    EndCardEventThread(VideoAdView videoAdView, String name) {
        player = videoAdView;
        eventName = name;
    }

    @Override
    public final void run() {
        int size = player.adConfig.getEndCardUrls().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ArrayList<String> eventSet = (ArrayList) player.adConfig.getEndCardUrls().get(i);
                if (eventName.equals(eventSet.get(0))) {
                    HttpClient client = new HttpClient();
                    int setSize = eventSet.size();
                    if (setSize > 0) {
                        // Starting at 1 skips the event name, so a set that holds only the name
                        // sends nothing.
                        for (int j = 1; j < setSize; j++) {
                            client.sendAsync(eventSet.get(j));
                        }
                    }
                }
            }
        }
    }
}
