/*
 * Defines a pending API call that runs against a connected client and turns remote failures into a
 * failed result. A caller invokes execute, which runs the subclass's doExecute; a remote error
 * becomes a non-success status that is stored through the inherited result machinery. Once the
 * result is consumed, the removal listener registered through setCancelToken is taken and told
 * that this call is gone.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

public class ApiCalls {

  public static abstract class ApiMethodCall<R extends Result, A extends Api.ClientBase> extends BaseApiResult<R> {

    private Api.ClientKeyBase<A> clientKey;
    /**
     * Holds at most one removal listener; onResultConsumed swaps it for null atomically, so each
     * registered listener is notified at most once even if consumption races across threads.
     */
    private AtomicReference<PendingApiManager.ApiRemovalListener> pendingCallback = new AtomicReference<>();

    protected ApiMethodCall(Api.ClientKeyBase<A> clientKey) {
      this.clientKey = clientKey;
    }

    /**
     * Puts the remote error's message into a non-success status, which setFailedResult requires.
     */
    private void failWithException(RemoteException remoteException) {
      setFailedResult(new Status(8, remoteException.getLocalizedMessage(), null));
    }

    public final Api.ClientKeyBase<A> getClientKey() {
      return this.clientKey;
    }

    public void clearCallback() {
      setResultCallback(null);
    }

    protected abstract void doExecute(A client) throws RemoteException;

    /**
     * Rejects success statuses, builds the failure through the subclass, stores it via setResult
     * and then runs the onResult hook; the hook runs even when setResult releases the result
     * instead of storing it.
     */
    public final void setFailedResult(Status status) {
      Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
      R result = createFailedResult(status);
      setResult(result);
      onResult(result);
    }

    public final void execute(A client) throws DeadObjectException {
      try {
        doExecute(client);
      } catch (DeadObjectException remoteException) {
        failWithException(remoteException);
        throw remoteException;
      } catch (RemoteException remoteException) {
        failWithException(remoteException);
      }
    }


    protected void onResult(R r) {
    }

    public void setCancelToken(PendingApiManager.ApiRemovalListener apiRemovalListener) {
      pendingCallback.set(apiRemovalListener);
    }


    @Override
    protected void onResultConsumed() {
      PendingApiManager.ApiRemovalListener listener = pendingCallback.getAndSet(null);
      if (listener != null) {
        listener.onApiRemoved(this);
      }
    }
  }
}
