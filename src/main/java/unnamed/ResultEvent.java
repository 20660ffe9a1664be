package unnamed;

/**
 * An event carrying a result, as given to ResultCallback2.
 */
public interface ResultEvent {
}
