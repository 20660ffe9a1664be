/*
 * Obtains a purchase manager for an activity from a remote creator, and returns null when the
 * creator cannot be reached or the call fails.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.os.RemoteException;

public final class InAppPurchaseManagerCreatorClient extends RemoteCreator<InAppPurchaseManagerCreator> {
  public InAppPurchaseManagerCreatorClient() {
    super("com.google.android.gms.ads.InAppPurchaseManagerCreatorImpl");
  }

  @Override
  protected InAppPurchaseManagerCreator getRemoteCreatorInterface(IBinder iBinder) {
    return InAppPurchaseManagerCreator.Stub.asInterface(iBinder);
  }

  public InAppPurchaseManager getInAppPurchaseManager(Activity activity) {
    try {
      ObjectWrapper wrappedActivity = ObjectWrapperFactory.wrap(activity);
      // The activity is wrapped so it can cross the Binder boundary, and the returned binder
      // becomes the purchase manager interface; either failure below is logged and yields null, so
      // callers must check for null.
      return InAppPurchaseManager.Stub.asInterface(getRemoteCreator(activity).createInAppPurchaseManager(wrappedActivity));
    } catch (RemoteException e) {
      Logger.warn("Could not create remote InAppPurchaseManager.", e);
      return null;
    } catch (RemoteCreator.RemoteCreatorException e2) {
      Logger.warn("Could not create remote InAppPurchaseManager.", e2);
      return null;
    }
  }
}
