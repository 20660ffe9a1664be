package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the purchase manager that InAppPurchaseManagerCreator makes. It declares
 * no calls.
 */
public interface InAppPurchaseManager extends IInterface {

    abstract class Stub extends Binder implements InAppPurchaseManager {
        /**
         * Both sides of a binder call must use this exact descriptor string.
         */
        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager";

        public Stub() {
            // Registers this object under the descriptor, so asInterface in the same process finds
            // it through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out. A binder from this process yields the local object; any other is
         * wrapped in a Proxy.
         */
        public static InAppPurchaseManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof InAppPurchaseManager) {
                return (InAppPurchaseManager) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // A local stub is its own binder.
            return this;
        }

        static class Proxy implements InAppPurchaseManager {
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
