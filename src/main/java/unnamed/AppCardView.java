package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The card that holds one promo entry: a frame whose content sits on the card's colour.
 */
public class AppCardView extends FrameLayout {

    public AppCardView(Context context) {
        super(context);
    }

    /**
     * Sets the plain view background, with no rounding or elevation added.
     */
    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
