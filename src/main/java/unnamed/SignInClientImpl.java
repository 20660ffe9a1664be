/*
 * Holds a sign-in client's construction arguments as package-visible fields and answers the client
 * interface with fixed values. Both public constructors funnel into one private constructor, and
 * each passes null for the form of options it does not take. The registered callbacks are the only
 * state that changes after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Sign-in client as SignInApi's builders make it: it keeps what it is built with. No sign-in
 * service is bound here, so it stays disconnected and has no service binder.
 */
public class SignInClientImpl implements SignInClient {
    final Context context;
    final Looper looper;
    final boolean publicApi;
    final ClientSettings settings;
    /**
     * Set only through the first public constructor; null when the client is built with a Bundle.
     */
    final SignInOptions signInOptions;
    /**
     * Set only through the second public constructor; null when the client is built with
     * SignInOptions.
     */
    final Bundle options;
    final ConnectionManager.ConnectionCallbacks connectionCallbacks;
    final ConnectionManager.OnConnectionFailedListener connectionFailedListener;
    /**
     * Not final: null until registerCallbacks stores a value, and replaced by each later call.
     */
    BaseClient.Callbacks callbacks;

    public SignInClientImpl(Context context, Looper looper, boolean publicApi, ClientSettings settings,
            SignInOptions signInOptions, ConnectionManager.ConnectionCallbacks connectionCallbacks,
            ConnectionManager.OnConnectionFailedListener connectionFailedListener) {
        this(context, looper, publicApi, settings, signInOptions, null, connectionCallbacks, connectionFailedListener);
    }

    public SignInClientImpl(Context context, Looper looper, boolean publicApi, ClientSettings settings, Bundle options,
            ConnectionManager.ConnectionCallbacks connectionCallbacks,
            ConnectionManager.OnConnectionFailedListener connectionFailedListener) {
        this(context, looper, publicApi, settings, null, options, connectionCallbacks, connectionFailedListener);
    }

    private SignInClientImpl(Context context, Looper looper, boolean publicApi, ClientSettings settings,
            SignInOptions signInOptions, Bundle options, ConnectionManager.ConnectionCallbacks connectionCallbacks,
            ConnectionManager.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.publicApi = publicApi;
        this.settings = settings;
        this.signInOptions = signInOptions;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    @Override
    public void registerCallbacks(BaseClient.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean isConnected() {
        // Always false, and isConnecting is always false as well, so the client reads as idle and
        // disconnected.
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    /**
     * Empty body: no request is made with the accessor or the scopes.
     */
    @Override
    public void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    /**
     * Nothing to tear down, since no connection is ever opened.
     */
    @Override
    public void disconnect() {
    }

    @Override
    public IBinder getServiceBinder() {
        // Null because no service is bound.
        return null;
    }
}
