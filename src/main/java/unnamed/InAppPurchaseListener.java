/*
 * Carries a finished-purchase notification across a Binder boundary. Proxy turns
 * onPurchaseFinished into transaction 1, which holds the interface token and the purchase data's
 * binder. Stub.onTransact checks the token, rebuilds the PurchaseData and calls the local
 * implementation. asInterface picks the local object when the binder lives in this process and a
 * Proxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InAppPurchaseListener extends IInterface {
  void onPurchaseFinished(PurchaseData purchaseData) throws RemoteException;

  abstract class Stub extends Binder implements InAppPurchaseListener {
    /**
     * Registers this object under the descriptor so that queryLocalInterface in asInterface finds
     * it for in-process callers.
     */
    public Stub() {
      attachInterface(this, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
    }

    public static InAppPurchaseListener asInterface(IBinder iBinder) {
      InAppPurchaseListener inAppPurchaseListener;
      if (iBinder == null) {
        inAppPurchaseListener = null;
      } else {
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
        if (iInterface != null && iInterface instanceof InAppPurchaseListener) {
          inAppPurchaseListener = (InAppPurchaseListener)iInterface;
        } else {
          inAppPurchaseListener = new InAppPurchaseListener.Stub.Proxy(iBinder);
        }
      }
      return inAppPurchaseListener;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i2) throws RemoteException {
      switch (i) {
        default: 
          return super.onTransact(i, parcel, parcel1, i2);
        case 1: 
          parcel.enforceInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
          onPurchaseFinished(PurchaseData.Stub.asInterface(parcel.readStrongBinder()));
          parcel1.writeNoException();
        break;
        // This reserved code is answered with the descriptor string alone, without a token check.
        case 1598968902: 
          parcel1.writeString("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
          break;
      }
      return true;
    }

    static class Proxy implements InAppPurchaseListener {
      private IBinder remote;

      Proxy(IBinder iBinder) {
        this.remote = iBinder;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void onPurchaseFinished(PurchaseData purchaseData) throws RemoteException {
        IBinder iBinder = null;
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
          // A null argument is sent as a null binder, which the receiving stub passes to
          // PurchaseData.Stub.asInterface.
          if (purchaseData != null) {
            iBinder = purchaseData.asBinder();
          }
          parcel.writeStrongBinder(iBinder);
          // Flags 0 makes the call wait for the reply; readException rethrows any exception the
          // remote side wrote, and both parcels are recycled in every case.
          this.remote.transact(1, parcel, parcel1, 0);
          parcel1.readException();
          return;
        } finally {
          parcel1.recycle();
          parcel.recycle();
        }
      }
    }

  }

}
