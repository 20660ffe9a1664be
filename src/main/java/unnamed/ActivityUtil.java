package unnamed;

import android.app.Activity;

/**
 * Class with version specific activity code
 */
class ActivityUtil {

	/**
	 * finishAfterTransition needs API 21, so callers must check the version first.
	 */
	public static void finishWithTransition(Activity activity) {
		activity.finishAfterTransition();
	}
}
