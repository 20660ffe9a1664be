/*
 * Tracks live ConnectionManager instances, builds ClientSettings from a Builder, and declares the
 * callbacks used when a client connects, is suspended or fails. The Builder starts from a Context,
 * which supplies the looper, package name and class name. build() turns the Builder's account,
 * requested scopes, per-API settings, session id, view and sign-in options into a ClientSettings.
 * attach and detach always throw UnsupportedOperationException.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ConnectionManager {

    /**
     * Backed by a WeakHashMap, so membership does not keep a manager from being garbage collected;
     * the set is not synchronized.
     */
    private final static Set<ConnectionManager> instances = Collections
            .newSetFromMap(new WeakHashMap<ConnectionManager, Boolean>());

    public static final class Builder {

        private final Set<Scope> requestedScopes = new HashSet<>();
        private final Set<Scope> requiredScopes = new HashSet<>();
        private final Map<Api<?>, ClientSettings.OptionalSettings> apiClientSettings
                = new ArrayMap<>();
        private final Map<Api<?>, Api.Options> apiOptions = new ArrayMap<>();
        private final Context context;
        private final ArrayList<ConnectionCallbacks> connectionCallbacks
                = new ArrayList<>();
        private final ArrayList<OnConnectionFailedListener> connectionFailedListeners
                = new ArrayList<>();
        private String packageName;
        private String className;
        private int priority = -1;
        private Account account;
        private int sessionId;
        private View view;

        private GoogleApiAvailability clientHelper = GoogleApiAvailability.getInstance();
        private Api.SimpleClientBuilder<? extends SignInClient, SignInOptions> clientBuilder
                = SignInApi.clientBuilder;

        private Looper looper;

        /**
         * className is the runtime class of the context, for example an Activity subclass rather
         * than Context itself.
         */
        public Builder(Context context) {
            this.context = context;
            looper = context.getMainLooper();
            packageName = context.getPackageName();
            className = context.getClass().getName();
        }

        /**
         * Sign-in options come from apiOptions under SignInApi.api if that key is present, else
         * SignInOptions.DEFAULT; a key mapped to null yields null options, since containsKey still
         * returns true.
         */
        public ClientSettings build() {
            SignInOptions options = SignInOptions.DEFAULT;
            if (apiOptions.containsKey(SignInApi.api)) {
                options = (SignInOptions) apiOptions.get(SignInApi.api);
            }
            return new ClientSettings(account, requestedScopes,
                    apiClientSettings, sessionId, view, packageName, className, options);
        }

    }


    /**
     * Not supported by this implementation.
     */
    public void attach(TransformedResultImpl transformedResult) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported by this implementation.
     */
    public void detach(TransformedResultImpl transformedResult) {
        throw new UnsupportedOperationException();
    }

    /**
     * Connection callbacks.
     */
    public interface ConnectionCallbacks {

        /**
         * Called when {@link Api.Client} is connected.
         *
         * @param bundle implementation defined bundle
         */
        void onConnected(Bundle bundle);

        /**
         * Called when {@link Api.Client} has been disconnected.
         */
        void onConnectionSuspended(int cause);
    }

    /**
     * Connection failure callback.
     */
    public interface OnConnectionFailedListener {

        /**
         * Receives the ConnectionResult describing why a connection attempt failed.
         */
        void onConnectionFailed(ConnectionResult result);
    }

}
