/*
 * Defines the public and internal sign-in Api entries, each with its own client key and a builder
 * that creates SignInClientImpl. The public builder takes SignInOptions and falls back to
 * SignInOptions.DEFAULT when given null. The internal builder turns InternalOptions into a Bundle.
 * The two builders pass true and false respectively as the third constructor argument. Static
 * fields initialize in textual order, so both builders must be declared before api and
 * internalApi; otherwise the Api objects would be built with null builders.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    /**
     * Separate key instances keep the public and internal clients apart even though both are
     * SignInClientImpl.
     */
    public static final Api.ClientKey<SignInClientImpl> clientKey = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInClientImpl> internalClientKey = new Api.ClientKey<>();
    public static final Api.SimpleClientBuilder<SignInClientImpl, SignInOptions> clientBuilder = new Api.SimpleClientBuilder<SignInClientImpl, SignInOptions>() {
        @Override
        public SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions signInOptions, ConnectionManager.ConnectionCallbacks connectionCallbacks, ConnectionManager.OnConnectionFailedListener onConnectionFailedListener) {
            // With null options the client gets DEFAULT, where every flag is false and both
            // strings are null.
            if (signInOptions == null) {
                signInOptions = SignInOptions.DEFAULT;
            }
            return new SignInClientImpl(context, looper, true, clientSettings, signInOptions, connectionCallbacks, onConnectionFailedListener);
        }
    };
    static final Api.SimpleClientBuilder<SignInClientImpl, InternalOptions> internalClientBuilder = new Api.SimpleClientBuilder<SignInClientImpl, InternalOptions>() {
        @Override
        public SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, InternalOptions internalOptions, ConnectionManager.ConnectionCallbacks connectionCallbacks, ConnectionManager.OnConnectionFailedListener onConnectionFailedListener) {
            // internalOptions must not be null here, because toBundle is called on it directly,
            // unlike the null fallback in the public builder.
            return new SignInClientImpl(context, looper, false, clientSettings, internalOptions.toBundle(), connectionCallbacks, onConnectionFailedListener);
        }
    };
    public static final Api<SignInOptions> api = new Api<>("SignIn.API", clientBuilder, clientKey);
    public static final Api<InternalOptions> internalApi = new Api<>("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);

    public static class InternalOptions implements Api.Options.OptionalOptions {
        public Bundle toBundle() {
            // Always returns null, so internal clients receive a null options bundle.
            return null;
        }
    }
}
