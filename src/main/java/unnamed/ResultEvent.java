package unnamed;

/**
 * An event carrying a result, as given to ResultEventCallback.
 */
public interface ResultEvent {
}
