package unnamed;

/**
 * A purchase result as handed to a PurchaseManagerDelegate.
 */
public interface PurchaseResultCallback {
}
