package unnamed;

/**
 * Represents a cancellable task.
 */
public interface Cancellable {

    /**
     * Cancels the task.
     */
    void cancel();

}
