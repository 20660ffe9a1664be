package unnamed;

import android.view.View;

import com.revmob.FullscreenActivity;

public final class CloseButtonListener implements View.OnClickListener {
	private FullscreenActivity activity;

	public CloseButtonListener(FullscreenActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		// The listener must be non-null here, unlike in SafeCloseListener.
		this.activity.listener.onAdClosed();
		this.activity.finish();
	}
}
