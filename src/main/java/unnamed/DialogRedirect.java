/*
 * A dialog button listener that starts an Intent for a result when clicked. Each redirect factory
 * binds the intent and request code to a FragmentHost, an Activity or an ActivityHost through an
 * anonymous perform. onClick runs perform and then closes the dialog.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public abstract class DialogRedirect implements DialogInterface.OnClickListener {
	
  public static DialogRedirect redirect(final FragmentHost host, final Intent intent, final int requestCode) {
      return new DialogRedirect() {
          @Override
          public void perform() {
              host.startActivityForResult(intent, requestCode);
          }
      };
  }
  
  public static DialogRedirect redirect(final Activity activity, final Intent intent, final int requestCode) {
      return new DialogRedirect() {
          @Override public void perform() {
              activity.startActivityForResult(intent, requestCode);
          }
      };
  }

  public static DialogRedirect redirect(final ActivityHost activityHost, final Intent intent, final int requestCode) {
      return new DialogRedirect() {
          @TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override public void perform() {
              activityHost.startActivityForResult(intent, requestCode);
          }
      };
  }

  /**
   * Each implementation starts the bound intent with its request code on the captured host.
   */
  public abstract void perform();

  @Override
  public void onClick(DialogInterface dialog, int which) {
      try {
          perform();
          // The dismiss runs only after the start succeeds. If no activity can handle the intent,
          // perform throws, the error is logged, and the dialog stays open.
          dialog.dismiss();
      } catch (ActivityNotFoundException e) {
          Log.e("DialogRedirect", "Can't redirect to app settings for Google Play services");
      }
  }
  
}
