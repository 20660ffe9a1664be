// Stand-in for Google Play services' GoogleApiActivity (the screen that runs an error
// resolution); not the real library.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class GoogleApiActivity extends Activity {
    public static final String EXTRA_PENDING_INTENT = "pending_intent";
    public static final String EXTRA_FAILING_CLIENT_ID = "failing_client_id";
    public static final String EXTRA_NOTIFY_MANAGER = "notify_manager";

    /** An intent for this activity carrying the resolution to start and the failing client's id. */
    public static Intent createIntent(Context context, PendingIntent resolution, int failingClientId, boolean notifyManager) {
        return new Intent(context, GoogleApiActivity.class)
                .putExtra(EXTRA_PENDING_INTENT, resolution)
                .putExtra(EXTRA_FAILING_CLIENT_ID, failingClientId)
                .putExtra(EXTRA_NOTIFY_MANAGER, notifyManager);
    }
}
