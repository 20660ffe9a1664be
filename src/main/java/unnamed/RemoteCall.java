package unnamed;

import android.os.RemoteException;

/**
 * A call in progress on the remote side, released when its result is cancelled.
 */
public interface RemoteCall {

    /**
     * Declared to throw RemoteException, so callers must handle a remote side that is gone.
     */
    void release() throws RemoteException;
}
