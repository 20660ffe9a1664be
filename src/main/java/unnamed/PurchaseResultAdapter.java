/*
 * Wraps an InAppPurchaseResult interface as a PurchaseResultCallback value.
 */
package unnamed;

public class PurchaseResultAdapter implements PurchaseResultCallback {
  private final InAppPurchaseResult result;

  public PurchaseResultAdapter(InAppPurchaseResult result) {
    this.result = result;
  }
}
