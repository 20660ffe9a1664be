package unnamed;

import com.revmob.FullscreenActivity;

/**
 * An ad's content, the fullscreen activity it is shown in, and the renderer that shows it.
 */
final class AdScreen {
    /**
     * A plain holder. Classes of this package set and read its fields directly.
     */
    ViewRenderer renderer;
    AdImageProvider adContent;
    FullscreenActivity activity;
}
