/*
 * Supplies interstitial adapter details as a Bundle, on top of InterstitialInfoBase.
 */
package unnamed;

import android.os.Bundle;

public interface InterstitialInfoProvider extends InterstitialInfoBase {
  Bundle getInterstitialAdapterInfo();
}
