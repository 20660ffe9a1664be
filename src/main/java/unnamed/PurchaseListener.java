package unnamed;

/**
 * Local listener that PurchaseListenerAdapter passes each finished purchase to.
 */
public interface PurchaseListener {
    void onPurchaseFinished(PurchaseDataCallback purchaseData);
}
