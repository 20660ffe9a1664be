/*
 * Lets a caller ask a remote creator for a purchase-manager binder by passing a wrapped object.
 * The proxy sends transaction 1 with the token and the wrapper's binder, then reads back a binder.
 * The stub checks the token, rebuilds the wrapper, calls createInAppPurchaseManager and writes the
 * returned binder after the no-exception marker. asInterface returns a local instance when the
 * binder is in this process and a proxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InAppPurchaseManagerCreator extends IInterface {
  IBinder createInAppPurchaseManager(ObjectWrapper objectWrapper) throws RemoteException;

  abstract class Stub extends Binder implements InAppPurchaseManagerCreator {
    public static InAppPurchaseManagerCreator asInterface(IBinder iBinder) {
      InAppPurchaseManagerCreator proxy_IAPack;
      if (iBinder == null) {
        proxy_IAPack = null;
      } else {
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
        // A null binder gives null, an in-process match is cast, and anything else is wrapped in
        // Proxy.
        proxy_IAPack = (iInterface != null && iInterface instanceof InAppPurchaseManagerCreator) ? (InAppPurchaseManagerCreator) iInterface : new InAppPurchaseManagerCreator.Stub.Proxy(iBinder);
      }
      return proxy_IAPack;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i2) throws RemoteException {
      switch (i) {
        default: 
          return super.onTransact(i, parcel, parcel1, i2);
        case 1: 
          parcel.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
          IBinder iBinder = createInAppPurchaseManager(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
          parcel1.writeNoException();
          // The reply order, the no-exception marker and then the binder, must match the proxy's
          // readException followed by readStrongBinder.
          parcel1.writeStrongBinder(iBinder);
        break;
        case 1598968902: 
          parcel1.writeString("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
          break;
      }
      return true;
    }

    static class Proxy implements InAppPurchaseManagerCreator {
      private IBinder remote;

      Proxy(IBinder iBinder) {
        this.remote = iBinder;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public IBinder createInAppPurchaseManager(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
          // A null wrapper goes over as a null binder.
          parcel.writeStrongBinder((objectWrapper != null) ? objectWrapper.asBinder() : null);
          this.remote.transact(1, parcel, parcel1, 0);
          parcel1.readException();
          // readException throws if the remote side reported an error, so the binder is read only
          // on success.
          return parcel1.readStrongBinder();
        } finally {
          parcel1.recycle();
          parcel.recycle();
        }
      }
    }

  }

}
