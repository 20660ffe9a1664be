/*
 * Web-based ad view that meets ImageRefreshable with an empty refreshImage, so refresh calls leave
 * its content unchanged; both constructors pass straight through to WebAdView.
 */
package unnamed;

import android.content.Context;

public final class StaticImageAdView extends WebAdView implements ImageRefreshable {
    public StaticImageAdView(Context context, String baseUrl, String data, AdEventListener listener) {
        super(context, baseUrl, data, listener);
    }

    public StaticImageAdView(Context context, AdEventListener listener) {
        super(context, listener);
    }

    @Override
    public final void refreshImage() {}
}
