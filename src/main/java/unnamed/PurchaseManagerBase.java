/*
 * Declares two binder calls and both ends of their marshalling: the abstract stub receives
 * transactions and dispatches them to checkProduct and onResult, which a subclass implements,
 * while the Proxy packs the same calls into parcels for a remote binder. Callers get one end or
 * the other through asInterface. Both ends write and read the interface token, the arguments and
 * the reply in a fixed order, so a change to the order on one side must be matched on the other.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a purchase manager. Transaction codes are 1 checkProduct and 2 onResult;
 * PurchaseManagerStub.onTransact and its Proxy use the same numbers.
 */
public interface PurchaseManagerBase extends IInterface {
    boolean checkProduct(String productName) throws RemoteException;

    void onResult(InAppPurchaseResult inAppPurchaseResult) throws RemoteException;

    abstract class PurchaseManagerStub extends Binder implements PurchaseManagerBase {
        private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.purchase.client.IPurchaseManager";

        public PurchaseManagerStub() {
            // Registering this stub under DESCRIPTOR lets queryLocalInterface in asInterface find
            // it within the same process and skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out. A binder from this process yields the local object; any other is
         * wrapped in a Proxy.
         */
        public static PurchaseManagerBase asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof PurchaseManagerBase) {
                return (PurchaseManagerBase) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each call checks the descriptor, runs, then writes the no-exception marker before any
         * return value, the order the Proxy reads them.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Rejects a parcel whose token, written by the Proxy's writeInterfaceToken,
                    // does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    boolean valid = checkProduct(data.readString());
                    reply.writeNoException();
                    // The boolean travels as 1 or 0; the Proxy treats any nonzero int as true.
                    reply.writeInt(valid ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onResult(InAppPurchaseResult.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Descriptor queries are answered with DESCRIPTOR directly, without an interface
                // check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements PurchaseManagerBase {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean checkProduct(String productName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(productName);
                    // Flags of 0 make this a blocking call that waits for the reply to be filled
                    // in.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the remote side wrote in place of
                    // writeNoException, before any return value is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // The finally block returns both pooled parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * A null result is sent as a null binder.
             */
            @Override
            public void onResult(InAppPurchaseResult inAppPurchaseResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(inAppPurchaseResult != null ? inAppPurchaseResult.asBinder() : null);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
