/*
 * Click listener that clears the overlay image's click listener before calling the handler's click
 * handling, so later taps on that image do nothing.
 */
package unnamed;

import android.view.View;

final class OverlayClickListener implements View.OnClickListener {
    private FullscreenHandler handler;
    private ParallaxImageView overlay;

    OverlayClickListener(ParallaxImageView parallaxImageView, FullscreenHandler handler) {
        overlay = parallaxImageView;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        overlay.imageView.setOnClickListener(null);
        handler.handleClick();
    }
}
