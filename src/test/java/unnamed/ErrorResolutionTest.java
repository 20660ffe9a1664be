/*
 * Checks the handling of connection failures. ResolutionFragmentImpl gets failures through
 * postFailure; once onStart has run, the posted work on the main looper either shows an error
 * dialog, starts the failure's resolution, or reports code and error number to the listener. Only
 * the first failure is kept until the dialog is resolved, cancelled or reset. The later tests
 * cover SupportDialogFragment with a plain dialog, a DialogRedirect whose intent cannot start, and
 * PackageHelperProvider reusing one helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ErrorResolutionTest {
    private Activity activity;
    /**
     * Each reported failure adds two entries, its ConnectionResult code and the error number; each
     * dismissal adds "dismissed".
     */
    private final List<Object> reported = new ArrayList<>();
    private ResolutionFragmentImpl fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The host forwards to the real activity, so Robolectric records every started intent on
        // that activity's shadow.
        ActivityHost host = new ActivityHost() {
            public Activity getActivity() { return activity; }
            public void startActivityForResult(Intent intent, int requestCode) {
                activity.startActivityForResult(intent, requestCode);
            }
        };
        fragment = new ResolutionFragmentImpl(host, new ResolutionListener() {
            public void onResolutionFailed(ConnectionResult connectionResult, int errorCode) {
                reported.add(connectionResult.getErrorCode());
                reported.add(errorCode);
            }
            public void onDismissed() { reported.add("dismissed"); }
        });
    }

    /**
     * Idling runs the work postFailure posted; the returned dialog is simply the latest shown in
     * the test, which may be one from an earlier post or null.
     */
    private AlertDialog post(ConnectionResult result, int errorCode) {
        fragment.postFailure(result, errorCode);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void resolvableFailureShowsTheErrorDialogWhoseButtonRedirects() {
        // Failures are only acted on after onStart; see the last test, where an unstarted fragment
        // shows nothing.
        fragment.onStart();
        // Code 2 is SERVICE_VERSION_UPDATE_REQUIRED, which gets a dialog whose button leads to the
        // Play services store page.
        AlertDialog dialog = post(new ConnectionResult(2, null), 7);
        assertTrue(dialog.isShowing());
        // Only the first failure is kept while resolving.
        assertSame(dialog, post(new ConnectionResult(8, null), 9));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The number 7 passed in is not used for the redirect: the dialog button always starts
        // with request code 2.
        assertEquals(2, started.requestCode);
        assertEquals(Uri.parse("market://details?id=com.google.android.gms"), started.intent.getData());
        assertFalse(dialog.isShowing());
        // A button press is not a failure, so nothing reaches the listener.
        assertTrue(reported.isEmpty());
    }

    @Test
    public void cancelledDialogReportsCanceledAndUpdatingDialogClosesOnPackageBroadcast() {
        fragment.onStart();
        // Cancelling the dialog for code 3 with error 4 must report CANCELED (13), then 4, then a
        // dismissal.
        post(new ConnectionResult(3, null), 4).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.<Object>of(13, 4, "dismissed"), reported);
        reported.clear();

        // Code 18, SERVICE_UPDATING, shows a dialog that waits for the Play services package to
        // change.
        AlertDialog updating = post(new ConnectionResult(18, null), 1);
        assertTrue(updating.isShowing());
        // An added package other than com.google.android.gms must leave the dialog open.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:other.app")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updating.isShowing());
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.google.android.gms")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(updating.isShowing());
        // Closing on the broadcast reports only a dismissal, no failure code.
        assertEquals(List.<Object>of("dismissed"), reported);
    }

    @Test
    public void failuresWithoutDialogStartTheResolutionOrReport() {
        assertNull(post(new ConnectionResult(8, null), 5));
        assertTrue(reported.isEmpty());  // not started: the failure stays stored, unreported
        fragment.onStart();
        // reset drops the stored unstarted failure and reports "dismissed", the first entry in the
        // final list.
        fragment.reset();
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("fix"), PendingIntent.FLAG_IMMUTABLE);
        // From here on, starting an intent that no activity handles throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Code 4, SIGN_IN_REQUIRED, comes with a PendingIntent, so the fragment starts it instead
        // of showing a dialog.
        post(new ConnectionResult(4, resolution), 5);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Resolutions go through GoogleApiActivity with request code 1, unlike the dialog path's
        // 2.
        assertEquals(1, started.requestCode);
        assertEquals(GoogleApiActivity.class.getName(), started.intent.getComponent().getClassName());
        fragment.reset();
        // Code 8, INTERNAL_ERROR, with no resolution gets no dialog and is reported straight away
        // as 8 and 6.
        assertNull(post(new ConnectionResult(8, null), 6));
        assertEquals(List.<Object>of("dismissed", "dismissed", 8, 6), reported);
    }

    @Test
    public void supportDialogShowsAndPassesOnCancelAndRedirectFailureKeepsItOpen() {
        final List<DialogInterface> cancelled = new ArrayList<>();
        Dialog dialog = new AlertDialog.Builder(activity).setMessage("m").create();
        SupportDialogFragment.newInstance(dialog, new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) { cancelled.add(d); }
        }).show(new SupportFragmentManager(activity.getFragmentManager()), "tag");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checks on, the redirect's intent cannot start, and the dialog must stay
        // open instead of being dismissed.
        DialogRedirect.redirect(activity, new Intent("no.such.action"), 3).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel listener must receive the dialog itself, once.
        assertEquals(List.of(dialog), cancelled);
    }

    @Test
    public void packageHelperKeepsTheFirstApplicationContextAndChecksPackageOwners() {
        PackageHelperProvider provider = new PackageHelperProvider();
        PackageHelper helper = provider.getOrCreateHelper(activity);
        // The helper keeps the application context, not the activity it was created from.
        assertSame(activity.getApplication(), helper.context);
        // A later call with a different activity returns the same helper, which keeps the first
        // context.
        assertSame(helper, provider.getOrCreateHelper(Robolectric.buildActivity(Activity.class).get()));
        String own = activity.getPackageName();
        assertTrue(helper.isPackageForUid(Process.myUid(), own));
        // The same package checked against another uid must fail.
        assertFalse(helper.isPackageForUid(Process.myUid() + 1, own));
    }
}
