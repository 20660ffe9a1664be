package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Notifies a callback once a broadcast for the com.google.android.gms package arrives,
 * then unregisters itself.
 */
public final class GmsRemovalReceiver extends BroadcastReceiver {
    /**
     * Callback invoked when a broadcast for the GMS package is received.
     */
    public static abstract class RemovalCallback {
        /**
         * Called when a broadcast for the GMS package is received.
         */
        public abstract void onRemoved();
    }
    
    private final RemovalCallback callback;
    protected Context context;
    
    public GmsRemovalReceiver(RemovalCallback callback) {
        this.callback = callback;
    }
    
    /**
     * Synchronized so the receiver is unregistered at most once; after the first call context is
     * null and later calls do nothing.
     */
    public synchronized void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        this.context = null;
    }
    
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Uri uri = intent.getData();
        String pkg = uri != null ? uri.getSchemeSpecificPart() : null;
        // Only a data URI whose scheme-specific part is exactly this package triggers the
        // callback; a broadcast without data gives null and is ignored.
        if ("com.google.android.gms".equals(pkg)) {
            callback.onRemoved();
            // Runs after the callback, so the callback fires even when no context was set.
            unregister();
        }
    }
}
