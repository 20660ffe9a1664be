/*
 * Serves purchase-manager calls as a Binder stub by delegating them: results are wrapped in
 * PurchaseResultAdapter before they reach the delegate, and product checks pass straight through
 * with the delegate's answer.
 */
package unnamed;

public final class PurchaseManagerBinder extends PurchaseManagerBase.PurchaseManagerStub {
  private final PurchaseManagerDelegate delegate;

  public PurchaseManagerBinder(PurchaseManagerDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResult(InAppPurchaseResult inAppPurchaseResult) {
    delegate.onResult(new PurchaseResultAdapter(inAppPurchaseResult));
  }

  @Override
  public boolean checkProduct(String productName) {
    return delegate.checkProduct(productName);
  }
}
