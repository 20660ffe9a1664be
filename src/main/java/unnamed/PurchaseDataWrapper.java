/*
 * Wraps a PurchaseData binder interface as a PurchaseDataCallback value.
 */
package unnamed;

public class PurchaseDataWrapper implements PurchaseDataCallback {
  private final PurchaseData purchaseData;

  public PurchaseDataWrapper(PurchaseData purchaseData) {
    this.purchaseData = purchaseData;
  }
}
