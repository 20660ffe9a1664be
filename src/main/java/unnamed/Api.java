/*
 * Describes an API by a name, a SimpleClientBuilder and a ClientKey, all set by the one
 * constructor; the clientBuilder and simpleClientKey fields are left null. Nested types define the
 * option markers, two builder shapes and two client shapes. A Client registers callbacks, reports
 * its connection state, fetches its remote service with an account and scopes, and exposes its
 * binder. A BinderClient turns an IBinder into a typed interface. Builder and key types are
 * generic over the client they produce, so an Api pairs one builder with the key of the same
 * client.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Describes an API by its name, the builder of its clients and its client key.
 */
public final class Api<O extends Api.Options> {

    /**
     * Used to configure any optional Api settings.
     */
    public interface Options {

        public interface RequiredOptions extends Options {
        }

        public interface OptionalOptions extends Options {
        }

        /**
         * Both required and optional options.
         */
        public interface CombinedOptions extends RequiredOptions, OptionalOptions {
        }
    }

    public static abstract class BuilderBase<T extends ClientBase, O> {
    }

    public static abstract class SimpleClientBuilder<T extends Client, O> extends
            BuilderBase<T, O> {

        /**
         * Receives the ConnectionManager callbacks along with the context, looper, settings and
         * options, so the built client can report connection and failure back.
         */
        public abstract T buildClient(
                Context context,
                Looper looper,
                ClientSettings settings,
                O options,
                ConnectionManager.ConnectionCallbacks connectionCallbacks,
                ConnectionManager.OnConnectionFailedListener connectionFailedListener);
    }

    public static abstract class ClientBuilder<T extends BinderClient, O> extends
            BuilderBase<T, O> {

        public abstract T buildClient(O options);

        public abstract int getPriority();
    }

    /**
     * ClientKey pairs with Client, the type SimpleClientBuilder builds; SimpleClientKey pairs with
     * BinderClient, the type ClientBuilder builds.
     */
    public static class ClientKeyBase<C extends ClientBase> {

    }

    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {
    }

    public static final class SimpleClientKey<C extends BinderClient> extends ClientKeyBase<C> {
    }

    public static abstract interface ClientBase {
    }

    public static interface Client extends ClientBase {

        void registerCallbacks(BaseClient.Callbacks callback);

        boolean isConnected();

        boolean isConnecting();

        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);

        boolean requiresSignIn();

        void disconnect();

        IBinder getServiceBinder();
    }

    public static abstract interface BinderClient<T extends IInterface> extends ClientBase {

        /**
         * Takes the typed service, such as one produced by asInterface, together with a version
         * number.
         */
        void setService(int version, T service);

        T asInterface(IBinder binder);

        String getStartAction();

        String getServiceDescriptor();
    }

    private final String name;
    private final SimpleClientBuilder<?, O> simpleClientBuilder;
    private final ClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;
    private final SimpleClientKey<?> simpleClientKey;

    /**
     * C ties the builder and the key to the same Client type, so a builder and a key for different
     * clients do not compile together.
     */
    public <C extends Client> Api(String name,
            SimpleClientBuilder<C, O> simpleClientBuilder,
            ClientKey<C> clientKey) {
        Preconditions.checkNotNull(simpleClientBuilder,
                "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.simpleClientBuilder = simpleClientBuilder;
        clientBuilder = null;
        this.clientKey = clientKey;
        simpleClientKey = null;
    }

    public String getName() {
        return name;
    }

    public SimpleClientBuilder<?, O> getSimpleClientBuilder() {
        Preconditions.checkState(simpleClientBuilder != null,
                "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
        return simpleClientBuilder;
    }

    /**
     * Always false; no Api here is optional.
     */
    public boolean isOptional() {
        return false;
    }

    public ClientKeyBase<?> getClientKey() {
        if (clientKey == null) {
            throw new IllegalStateException(
                    "This API was constructed with null client keys. This should not be possible.");
        }
        return clientKey;
    }

    public ClientBuilder<?, O> getClientBuilder() {
        Preconditions.checkState(false,
                "This API was constructed with a ClientBuilder. Use getClientBuilder");
        return null;
    }
}
