package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

/**
 * The content of an ad, handed in by the SDK that shows it.
 */
public interface AdImageProvider {
    File getVideoFile();

    /**
     * The end card image for orientation 1 (portrait) or 2 (landscape), or null.
     */
    Bitmap getImageForOrientation(int orientation);

    boolean hasLandscapeImage();

    Bitmap getEndCard();

    /**
     * True asks for the end card to be stretched to fill its view, as ImageView's FIT_XY scale
     * type does.
     */
    boolean shouldFitXY();

    /**
     * 1 for portrait, anything else for landscape.
     */
    int getOrientation();

    /**
     * The mute button shows this bitmap in one state and getUnmuteBitmap in the other.
     */
    Bitmap getMuteBitmap();

    Bitmap getUnmuteBitmap();

    /**
     * Image of the button that plays the video again.
     */
    Bitmap getReplayImage();

    Bitmap getBrandLogo();

    /**
     * The played fraction from which a skippable video can be closed.
     */
    double getCloseFraction();

    /**
     * Milliseconds of video before the countdown label shows.
     */
    int getLabelDelay();

    /**
     * Milliseconds after which the video is cut off.
     */
    int getDurationLimit();

    /**
     * Lists of an event name followed by the URLs to request for that event.
     */
    List getEndCardUrls();

    /**
     * As getEndCardUrls; these requests also carry the played fraction.
     */
    List getProgressUrls();
}
