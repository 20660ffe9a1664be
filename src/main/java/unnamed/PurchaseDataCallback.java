package unnamed;

/**
 * A purchase's data as handed to a PurchaseListener.
 */
public interface PurchaseDataCallback {
}
