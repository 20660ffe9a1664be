/*
 * Both callbacks do nothing by default, so a subclass overrides only what it needs.
 */
package unnamed;

import android.view.View;

public abstract class ItemClickListener {
    public void onItemClick(View view, int position) {
    }

    public void onItemLongClick(View view, int position) {
    }
}
