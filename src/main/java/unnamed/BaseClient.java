package unnamed;

/**
 * Base of the service clients.
 */
public abstract class BaseClient {

    /**
     * Told when a client connects or disconnects.
     */
    public interface Callbacks {
    }
}
