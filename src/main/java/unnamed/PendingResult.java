package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Represents a pending {@link Result}.
 *
 * @param <R> the type of the Result
 */
public abstract class PendingResult<R extends Result> {

    /**
     * Receives only the Status, never the result itself.
     */
    public interface StatusCallback {

        void onResult(Status status);
    }

    /**
     * Sets the callback that receives the result.
     *
     * @param callback the callback receiving the result
     */
    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public Integer getResultCode() {
        // Always throws here, so subclasses that have a code must override this.
        throw new UnsupportedOperationException();
    }
}
