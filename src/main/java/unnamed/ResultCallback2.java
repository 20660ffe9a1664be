package unnamed;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface ResultCallback2
{
    public abstract void onResult(ResultEvent resultevent);
}
