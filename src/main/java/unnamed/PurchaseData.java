package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a purchase's data, passed on by InAppPurchaseListener. It declares no calls.
 */
public interface PurchaseData extends IInterface {

    abstract class Stub extends Binder implements PurchaseData {
        /**
         * Both ends must use this exact string, or the local lookup and interface tokens will not
         * match.
         */
        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.purchase.client.IPurchaseData";

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in this process gets it back
            // without a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out. A binder from this process yields the local object; any other is
         * wrapped in a Proxy.
         */
        public static PurchaseData asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof PurchaseData) {
                return (PurchaseData) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * This interface declares no calls, so the Proxy forwards nothing and only keeps the
         * remote binder.
         */
        static class Proxy implements PurchaseData {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
