/*
 * Exposes adapter details as a Bundle, on top of AdapterInfoBase.
 */
package unnamed;

import android.os.Bundle;

public interface AdapterInfoHolder extends AdapterInfoBase {
  Bundle getAdapterInfo();
}
