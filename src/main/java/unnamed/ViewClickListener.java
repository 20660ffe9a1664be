package unnamed;

import android.view.View;

/**
 * Callback that receives a view.
 */
interface ViewClickListener {
    /**
     * Called with the view handed over by whoever dispatches the click.
     */
    public abstract void onClick(View view);
}
