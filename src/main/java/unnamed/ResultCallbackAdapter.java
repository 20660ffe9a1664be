package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Callback with separate methods for success and failure.
 */
public abstract class ResultCallbackAdapter<R extends Result> implements ResultCallback<R> {

    /**
     * Splitting a result into success or failure is left to subclasses.
     */
    public abstract void onSuccess(R result);

    public abstract void onFailure(Status status);

}
