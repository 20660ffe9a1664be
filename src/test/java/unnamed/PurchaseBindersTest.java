/*
 * Tests the in-app purchase binder interfaces by calling each through a proxy over a binder that
 * forwards transactions to a local stub. This makes every call marshal its arguments and reply
 * through a `Parcel`, as it would across processes. The tests also check the adapters that wrap
 * objects handed to delegates and listeners, and the creator path. When the remote creator cannot
 * be loaded, the client logs a warning and returns null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseBindersTest {

    /** A binder as from another process: it passes calls to the stub but holds no local interface. */
    private static IBinder remote(final Binder stub) {
        // This binder never attaches an interface, so `asInterface` on it builds a proxy. Each
        // call then goes through `transact` into the stub's `onTransact` instead of calling the
        // stub directly.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    /**
     * A result stub with fixed answers; `data` stays null until a test sets it, and `finished`
     * records `finishPurchase`.
     */
    private static class Result extends InAppPurchaseResult.Stub {
        Intent data;
        boolean finished;

        public void finishPurchase() { finished = true; }
        public String getProductId() { return "sku1"; }
        public Intent getPurchaseData() { return data; }
        public int getResultCode() { return 7; }
        public boolean isVerified() { return true; }
    }

    @Test
    public void proxyCallsReachTheirStubsAndAdaptersWrapWhatTheyPassOn() throws Exception {
        final List<Object> got = new ArrayList<>();
        // Calls on this proxy go through `PurchaseManagerBinder` to the delegate: `checkProduct`
        // is true only for "sku1".
        PurchaseManagerBase manager = PurchaseManagerBase.PurchaseManagerStub.asInterface(remote(
                new PurchaseManagerBinder(new PurchaseManagerDelegate() {
                    public void onResult(PurchaseResultCallback result) { got.add(result); }
                    public boolean checkProduct(String productName) { return productName.equals("sku1"); }
                })));
        assertTrue(manager.checkProduct("sku1"));
        assertFalse(manager.checkProduct("sku2"));
        Result result = new Result();
        manager.onResult(result);
        // The delegate receives a `PurchaseResultAdapter` around the passed result, not the result
        // itself.
        assertTrue(got.remove(0) instanceof PurchaseResultAdapter);

        InAppPurchaseResult resultProxy = InAppPurchaseResult.Stub.asInterface(remote(result));
        assertEquals("sku1", resultProxy.getProductId());
        assertEquals(7, resultProxy.getResultCode());
        assertTrue(resultProxy.isVerified());
        // A null intent crosses as null.
        assertNull(resultProxy.getPurchaseData());
        result.data = new Intent("buy").putExtra("token", "t1");
        // Each getter is a fresh transaction, so data set after the proxy was made is seen on the
        // next call.
        assertEquals("t1", resultProxy.getPurchaseData().getStringExtra("token"));
        resultProxy.finishPurchase();
        assertTrue(result.finished);

        InAppPurchaseListener listener = InAppPurchaseListener.Stub.asInterface(remote(
                new PurchaseListenerAdapter(new PurchaseListener() {
                    public void onPurchaseFinished(PurchaseDataCallback purchaseData) { got.add(purchaseData); }
                })));
        listener.onPurchaseFinished(new PurchaseData.Stub() { });
        // Even a null purchase-data argument reaches the listener wrapped. `got` was emptied by
        // the remove above, so indexes 0 and 1 are these two calls.
        listener.onPurchaseFinished(null);
        assertTrue(got.get(0) instanceof PurchaseDataWrapper);
        assertTrue(got.get(1) instanceof PurchaseDataWrapper);
    }

    @Test
    public void creatorGetsTheWrappedObjectAndReturnsItsBinder() throws Exception {
        // `made` is a local stub, so `asInterface` on it returns it directly rather than a proxy.
        final IBinder made = new InAppPurchaseManager.Stub() { };
        final List<ObjectWrapper> got = new ArrayList<>();
        InAppPurchaseManagerCreator creator = InAppPurchaseManagerCreator.Stub.asInterface(remote(
                new InAppPurchaseManagerCreator.Stub() {
                    public IBinder asBinder() { return this; }
                    public IBinder createInAppPurchaseManager(ObjectWrapper objectWrapper) {
                        got.add(objectWrapper);
                        // A null wrapper gets a null binder back.
                        return objectWrapper == null ? null : made;
                    }
                }));
        ObjectWrapper wrapper = ObjectWrapperFactory.wrap("activity");
        assertSame(made, creator.createInAppPurchaseManager(wrapper));
        // The transaction stays in this process, so the stub receives the very same wrapper
        // instance.
        assertSame(wrapper, got.get(0));
        assertNull(creator.createInAppPurchaseManager(null));
        assertSame(made, InAppPurchaseManager.Stub.asInterface(made));
    }

    @Test
    public void creatorClientReturnsNullWithAWarningWhenTheCreatorCannotBeLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no services package installed, creation fails; the first logged warning has a
        // `NameNotFoundException` as its cause.
        assertNull(new InAppPurchaseManagerCreatorClient().getInAppPurchaseManager(activity));
        // Installed services without the creator class fail the same way.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(activity.getPackageManager()).installPackage(gms);
        assertNull(new InAppPurchaseManagerCreatorClient().getInAppPurchaseManager(activity));

        // Both failures log under tag "Ads" at `WARN` with a `RemoteCreatorException`; the second
        // is caused by the missing creator class.
        List<ShadowLog.LogItem> warnings = ShadowLog.getLogsForTag("Ads");
        assertEquals(2, warnings.size());
        for (ShadowLog.LogItem warning : warnings) {
            assertEquals(Log.WARN, warning.type);
            assertEquals("Could not create remote InAppPurchaseManager.", warning.msg);
            assertTrue(warning.throwable instanceof RemoteCreator.RemoteCreatorException);
        }
        assertTrue(warnings.get(0).throwable.getCause() instanceof PackageManager.NameNotFoundException);
        assertTrue(warnings.get(1).throwable.getCause() instanceof ClassNotFoundException);
    }
}
