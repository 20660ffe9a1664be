package unnamed;

/**
 * Callback that receives a {@link Result}.
 */
public interface ResultCallback<R extends Result> {

    /**
     * Receives the result.
     */
    void onResult(R result);

}
