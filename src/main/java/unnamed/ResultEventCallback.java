/*
 * Single-method callback through which a listener receives a ResultEvent.
 */
package unnamed;

public interface ResultEventCallback
{
    public abstract void onResult(ResultEvent event);
}
