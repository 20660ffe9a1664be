package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Transforms a {@link Result} into a new {@link PendingResult}.
 *
 * @param <R> Type of the {@link Result} to transform.
 * @param <S> Type of the {@link Result} of the returned {@link PendingResult}.
 */
public abstract class ResultTransform<R extends Result, S extends Result> {

    /**
     * Transforms the given result into a new {@link PendingResult}.
     *
     * @param result the result to transform
     */
    public abstract PendingResult<S> transform(R result);

    /**
     * Returns a pending result that only carries the given failure status; returned from
     * {@link #transform}, it is passed on as a failure.
     */
    public final PendingResult<S> createFailedResult(Status status) {
        return new FailedTransformResult<S>(status);
    }

    /**
     * By default, failure status is not transformed.
     */
    public Status transformFailure(Status status) {
        // Returns the same Status unchanged. Override to map failures.
        return status;
    }

}
