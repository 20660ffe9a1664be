package unnamed;

import android.view.View;

import com.revmob.FullscreenActivity;

public final class SafeCloseListener implements View.OnClickListener{
	private FullscreenActivity activity;

	public SafeCloseListener(FullscreenActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		// The listener may be absent, and the activity finishes either way.
		if (this.activity.listener != null) {
			this.activity.listener.onVideoClosed();
		}
		this.activity.finish();
	}
}
