package unnamed;

/**
 * A component whose lifecycle a LifecycleListener follows.
 */
public interface LifecycleObject {
}
