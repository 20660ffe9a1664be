/*
 * Tracks in-flight API calls so they can be counted or released together. addApi puts a call into
 * a weakly keyed set and makes the manager's removal listener its cancel token; when that listener
 * fires, the call leaves the set. releaseAll walks a snapshot of the set. It drops releasable
 * calls that have no result. For calls that have a result, it ties them to the binder of the
 * client registered under their key and then removes them. hasPendingApis scans the same set for
 * any call that is not yet done.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PendingApiManager {
    /**
     * Shared zero-length array for toArray, so a snapshot of an empty set allocates nothing.
     */
    private static final ApiCalls.ApiMethodCall<?, ?>[] EMPTY_APIS = new ApiCalls.ApiMethodCall[0];
    /**
     * The constructor puts exactly one entry, so every call with a result handled in releaseAll
     * must carry that key, or the lookup yields null.
     */
    private final Map<Api.ClientKeyBase<?>, Api.Client> clientMap;
    private final ApiRemovalListener removalListener = new ApiRemovalListener() {
        @Override
        public void onApiRemoved(ApiCalls.ApiMethodCall<?, ?> call) {
            pendingApis.remove(call);
            if (call.getResult() != null && ((StatusCallback) null) != null) {
                ((StatusCallback) null).onStatus(call.getResult());
            }
        }
    };
    /**
     * Weak keys let a call that nothing else references drop out on its own; every walk goes
     * through a toArray snapshot, so removals during a loop do not disturb it.
     */
    final Set<ApiCalls.ApiMethodCall<?, ?>> pendingApis = Collections
            .synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public PendingApiManager(Api.ClientKeyBase<?> clientKeyBase, Api.Client client) {
        this.clientMap = new ArrayMap<>();
        this.clientMap.put(clientKeyBase, client);
    }

    /**
     * A finished call only gets the recipient as cancel token; a live binder is also linked so its
     * death reports the result; a missing or dead binder cancels the call and reports at once, to
     * a callback if one is given.
     */
    private static void registerDeathRecipient(ApiCalls.ApiMethodCall<?, ?> call,
            StatusCallback callback, IBinder service) {
        if (call.isDone()) {
            call.setCancelToken(new BinderDeathRecipient(call, callback, service));
        } else if (service != null && service.isBinderAlive()) {
            BinderDeathRecipient deathRecipient = new BinderDeathRecipient(call, callback, service);
            call.setCancelToken(deathRecipient);
            try {
                // A RemoteException here means the binder died after the alive check, so the call
                // is handled as in the dead-binder case below.
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                call.cancel();
                if (callback != null) {
                    callback.onStatus(call.getResult());
                }
            }
        } else {
            call.setCancelToken((ApiRemovalListener) null);
            call.cancel();
            if (callback != null) {
                callback.onStatus(call.getResult());
            }
        }
    }

    public void releaseAll() {
        // A snapshot is iterated because the loop removes entries from the live set.
        for (ApiCalls.ApiMethodCall<?, ?> call : pendingApis.toArray(EMPTY_APIS)) {
            // Detaching the manager's listener first means later removal of this call no longer
            // runs it.
            call.setCancelToken((ApiRemovalListener) null);
            // A call without a result stays tracked unless it reports itself releasable.
            if (call.getResult() == null) {
                if (call.isReleasable()) {
                    pendingApis.remove(call);
                }
            } else {
                call.clearCallback();
                // The client whose binder is watched is looked up by the call's client key.
                registerDeathRecipient(call, null,
                        clientMap.get(call.getClientKey()).getServiceBinder());
                // Removed only after the death recipient has been attached, so a live binder can
                // still report the result once the call is no longer tracked.
                pendingApis.remove(call);
            }
        }
    }

    <A extends Api.ClientBase> void addApi(ApiCalls.ApiMethodCall<? extends Result, A> call) {
        // addApi is the only place the manager's listener becomes a call's cancel token.
        pendingApis.add(call);
        call.setCancelToken(removalListener);
    }

    /**
     * Returns true at the first tracked call that is not done; an empty set gives false.
     */
    public boolean hasPendingApis() {
        ApiCalls.ApiMethodCall<?, ?>[] calls = pendingApis.toArray(EMPTY_APIS);
        for (ApiCalls.ApiMethodCall<?, ?> call : calls) {
            if (!call.isDone()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serves both as a binder death recipient and as a cancel token, and both paths run the same
     * report-and-unlink.
     */
    static class BinderDeathRecipient implements IBinder.DeathRecipient, ApiRemovalListener {
        /**
         * All three references are weak, so a linked binder holding this recipient keeps none of
         * them alive; if the callback or the call has been collected, no report is made.
         */
        private final WeakReference<StatusCallback> callbackRef;
        private final WeakReference<ApiCalls.ApiMethodCall<?, ?>> apiRef;
        private final WeakReference<IBinder> binderRef;

        private BinderDeathRecipient(ApiCalls.ApiMethodCall<?, ?> apiMethodCall,
                StatusCallback callback, IBinder binder) {
            this.callbackRef = new WeakReference<>(callback);
            this.apiRef = new WeakReference<>(apiMethodCall);
            this.binderRef = new WeakReference<>(binder);
        }

        /**
         * The unlink is attempted even when no report was made, as long as the binder is still
         * reachable.
         */
        private void notifyAndUnlink() {
            ApiCalls.ApiMethodCall<?, ?> apiMethodCall = apiRef.get();
            StatusCallback callback = callbackRef.get();
            if (callback != null && apiMethodCall != null) {
                callback.onStatus(apiMethodCall.getResult());
            }
            IBinder binder = binderRef.get();
            if (binder != null) {
                binder.unlinkToDeath(this, 0);
            }
        }

        @Override
        public void onApiRemoved(ApiCalls.ApiMethodCall<?, ?> apiMethodCall) {
            notifyAndUnlink();
        }

        @Override
        public void binderDied() {
            notifyAndUnlink();
        }
    }

    interface ApiRemovalListener {
        void onApiRemoved(ApiCalls.ApiMethodCall<?, ?> apiMethodCall);
    }
}
