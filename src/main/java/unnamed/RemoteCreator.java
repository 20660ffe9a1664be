package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

/**
 * Loads a creator class by name from the code of the Google Play services package and hands its
 * binder to the subclass, which turns it into the creator interface T.
 */
public abstract class RemoteCreator<T> {
    private final String className;

    protected RemoteCreator(String className) {
        this.className = className;
    }

    /**
     * Gets the instance of the loaded class as a binder and turns it into T.
     */
    protected abstract T getRemoteCreatorInterface(IBinder iBinder);

    /**
     * Throws RemoteCreatorException when the services package is not installed or its class cannot
     * be loaded and made.
     */
    protected final T getRemoteCreator(Context context) throws RemoteCreatorException {
        Context remoteContext;
        try {
            // CONTEXT_INCLUDE_CODE gives a class loader over that package's code;
            // CONTEXT_IGNORE_SECURITY lets it load even though it belongs to another app.
            remoteContext = context.createPackageContext("com.google.android.gms",
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RemoteCreatorException("Could not get remote context.", e);
        }
        try {
            // The class needs an accessible no-argument constructor, and its instance must be an
            // IBinder for the cast.
            return getRemoteCreatorInterface((IBinder) remoteContext.getClassLoader().loadClass(className).newInstance());
        } catch (ClassNotFoundException e) {
            throw new RemoteCreatorException("Could not load creator class.", e);
        } catch (InstantiationException e) {
            throw new RemoteCreatorException("Could not instantiate creator.", e);
        } catch (IllegalAccessException e) {
            throw new RemoteCreatorException("Could not access creator.", e);
        }
    }

    public static class RemoteCreatorException extends Exception {
        public RemoteCreatorException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
