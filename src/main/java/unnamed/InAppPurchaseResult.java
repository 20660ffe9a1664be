/*
 * Exposes a purchase outcome across a Binder boundary: product id, purchase data intent, result
 * code, verification flag and a finish call. Each method uses a fixed transaction code: 1 for the
 * product id, 2 for the intent, 3 for the result code, 4 for verification and 5 for finishing. The
 * Proxy writes the interface token and sends that code. Stub.onTransact checks the token, calls
 * the local method and writes the no-exception marker before any return value, so both sides must
 * agree on codes and reply layout.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InAppPurchaseResult extends IInterface {
    void finishPurchase() throws RemoteException;

    String getProductId() throws RemoteException;

    Intent getPurchaseData() throws RemoteException;

    int getResultCode() throws RemoteException;

    boolean isVerified() throws RemoteException;

    public abstract class Stub extends Binder implements InAppPurchaseResult {
        /**
         * Returns null for a null binder, the local object when queryLocalInterface finds a
         * matching implementation in this process, and a Proxy otherwise.
         */
        public static InAppPurchaseResult asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof InAppPurchaseResult)) {
                return new Proxy(iBinder);
            }
            return (InAppPurchaseResult) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Intent intent;
            switch (i) {
                case 1:
                    parcel.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    String productId = getProductId();
                    parcel2.writeNoException();
                    parcel2.writeString(productId);
                    return true;
                // A nullable Intent is sent as a presence int: 1 followed by the intent's parcel
                // form, or 0 alone; the proxy reads the int first, so a null intent comes back as
                // null.
                case 2:
                    parcel.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    intent = getPurchaseData();
                    parcel2.writeNoException();
                    if (intent != null) {
                        parcel2.writeInt(1);
                        intent.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 3:
                    parcel.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    // The transaction code parameter is reused to hold the result code once the
                    // switch has chosen this case.
                    i = getResultCode();
                    parcel2.writeNoException();
                    parcel2.writeInt(i);
                    return true;
                case 4:
                    parcel.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    boolean isVerified = isVerified();
                    parcel2.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy reads any
                    // nonzero value as true.
                    parcel2.writeInt(isVerified ? 1 : 0);
                    return true;
                case 5:
                    parcel.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    finishPurchase();
                    parcel2.writeNoException();
                    return true;
                // This reserved code returns only the descriptor string, with no token check.
                case 1598968902:
                    parcel2.writeString("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        static class Proxy implements InAppPurchaseResult {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends code 5 with only the token; the reply carries nothing but the exception
             * marker.
             */
            @Override
            public void finishPurchase() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    // Flags 0 waits for the remote call to finish; readException rethrows a remote
                    // failure, and the finally block recycles both parcels whether or not it
                    // throws.
                    this.remote.transact(5, parcel, parcel1, 0);
                    parcel1.readException();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public String getProductId() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    this.remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                    String readString = parcel1.readString();
                    return readString;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Intent getPurchaseData() throws RemoteException {
                // Stays null unless the reply's presence int is nonzero; for example, a reply of 0
                // returns null without reading further.
                Intent intent = null;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    this.remote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                    if (parcel1.readInt() != 0) {
                        intent = (Intent) Intent.CREATOR.createFromParcel(parcel1);
                    }
                    return intent;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int getResultCode() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    this.remote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                    // The int is read only after readException confirms success, matching the
                    // stub's order of writeNoException and then writeInt.
                    int readInt = parcel1.readInt();
                    return readInt;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public boolean isVerified() throws RemoteException {
                // Any nonzero reply int reads as true, so a reply of 1 gives true and a reply of 0
                // gives false.
                boolean z = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseResult");
                    this.remote.transact(4, parcel, parcel1, 0);
                    parcel1.readException();
                    if (parcel1.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
