package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface without calls: it only carries an object (see ObjectWrapperFactory) to the
 * other side of a binder call.
 */
public interface ObjectWrapper extends IInterface {

    abstract class Stub extends Binder implements ObjectWrapper {
        /**
         * Both sides of a binder call must use this exact descriptor string.
         */
        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.purchase.client.IObjectWrapper";

        public Stub() {
            // Registers the wrapper under the descriptor, so asInterface in the same process gets
            // it back through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out. A binder from this process yields the local wrapper; any other is
         * wrapped in a Proxy.
         */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // A local wrapper is its own binder.
            return this;
        }

        static class Proxy implements ObjectWrapper {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // A proxy hands back the remote binder it wraps.
                return this.remote;
            }
        }
    }
}
