package unnamed;

/**
 * Gives a remote service access to the signed-in account.
 */
public interface AccountAccessor {
}
