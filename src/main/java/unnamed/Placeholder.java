package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * The size, in dp, that a CenteredViewGroup takes while it has no child to show, and the name it
 * was made with.
 */
public final class Placeholder {
    private final int width;
    private final int height;
    private final String value;

    public Placeholder(int width, int height, String value) {
        this.width = width;
        this.height = height;
        this.value = value;
    }

    /**
     * The width in pixels on the screen of the given context.
     */
    public int getWidth(Context context) {
        return toPixels(context, width);
    }

    /**
     * The height in pixels on the screen of the given context.
     */
    public int getHeight(Context context) {
        return toPixels(context, height);
    }

    /**
     * The int cast drops the fraction: 50 dp at density 1.5 gives 75 px, and 3 dp at 1.5 gives
     * 4.5, kept as 4.
     */
    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
