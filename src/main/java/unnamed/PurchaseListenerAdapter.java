/*
 * Receives purchase-finished calls as a Binder stub and forwards each one to a local listener,
 * wrapping the purchase data first.
 */
package unnamed;

public final class PurchaseListenerAdapter extends InAppPurchaseListener.Stub {
  private final PurchaseListener listener;

  public PurchaseListenerAdapter(PurchaseListener listener) {
    this.listener = listener;
  }

  @Override
  public void onPurchaseFinished(PurchaseData purchaseData) {
    this.listener.onPurchaseFinished(new PurchaseDataWrapper(purchaseData));
  }
}
