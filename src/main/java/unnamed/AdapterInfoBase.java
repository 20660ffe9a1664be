package unnamed;

/**
 * Base type of adapter information holders.
 */
public interface AdapterInfoBase {
}
