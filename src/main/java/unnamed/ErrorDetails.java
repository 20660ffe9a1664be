package unnamed;

/**
 * What went wrong in a component, as given to LifecycleListener.onError.
 */
public interface ErrorDetails {
}
