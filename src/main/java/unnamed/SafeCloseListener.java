package unnamed;

import android.view.View;

import com.revmob.FullscreenActivity;

public final class SafeCloseListener implements View.OnClickListener{
	private FullscreenActivity activity;

	public SafeCloseListener(FullscreenActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		// a_13 may be absent, and the activity finishes either way.
		if (this.activity.a_13 != null) {
			this.activity.a_13.d();
		}
		this.activity.finish();
	}
}
