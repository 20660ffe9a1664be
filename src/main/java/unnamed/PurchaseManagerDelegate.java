package unnamed;

/**
 * Local side of PurchaseManagerBinder: answers its binder calls.
 */
public interface PurchaseManagerDelegate {
    void onResult(PurchaseResultCallback result);

    /**
     * The returned boolean is what the binder call's caller receives.
     */
    boolean checkProduct(String productName);
}
