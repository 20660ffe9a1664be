/*
 * Represents a queued call aimed at one client: it can be routed to that client's pending-call
 * manager, executed against a client, failed with a status, or checked before it runs.
 * SimpleClientCall forwards each of these to a wrapped ApiMethodCall.
 */
package unnamed;

import android.os.DeadObjectException;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

public abstract class ClientCall {
    public int clientId;
    public int index;

    public static final class SimpleClientCall extends ClientCall {
        public ApiCalls.ApiMethodCall<? extends Result, Api.ClientBase> callback;

        @Override
        public final void dispatchTo(SparseArray<PendingApiManager> sparseArray) {
            PendingApiManager pendingApiManager = sparseArray.get(this.clientId);
            if (pendingApiManager != null) {
                pendingApiManager.addApi(this.callback);
            }
        }

        @Override
        public final void onFailure(Status status) {
            this.callback.setFailedResult(status);
        }

        @Override
        public final void execute(Api.ClientBase clientBase) throws DeadObjectException {
            this.callback.execute(clientBase);
        }

        /**
         * Attempts to cancel the wrapped call and returns whether it ended up cancelled.
         */
        @Override
        public final boolean isAvailable() {
            return this.callback.cancel();
        }
    }

    public void dispatchTo(SparseArray<PendingApiManager> sparseArray) {
    }

    public abstract void execute(Api.ClientBase clientBase) throws DeadObjectException;

    public abstract void onFailure(Status status);

    public boolean isAvailable() {
        return true;
    }
}
