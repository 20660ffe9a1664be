/*
 * Click listener that forwards every click to the static FullscreenActivity.handleClick, passing
 * the activity captured at construction.
 */
package unnamed;

import android.view.View;

import com.revmob.FullscreenActivity;

public final class ActivityClickListener implements View.OnClickListener {
    private FullscreenActivity activity;

    public ActivityClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FullscreenActivity.handleClick(activity);
    }
}
