package unnamed;

import android.view.animation.Animation;

import com.revmob.FullscreenActivity;

public final class AnimationEndListener implements Animation.AnimationListener {
	private FullscreenActivity activity;

	public AnimationEndListener(FullscreenActivity activity) {
		this.activity = activity;
	}
	/**
	 * Views are detached from adLayout only once the animation has fully played, and then the
	 * activity closes.
	 */
	public final void onAnimationEnd(Animation animation) {
		this.activity.adLayout.removeView(this.activity.adView);
		this.activity.adLayout.removeAllViews();
		this.activity.finish();
	}
	public final void onAnimationRepeat(Animation animation) { }
	public final void onAnimationStart(Animation animation) { }
}
