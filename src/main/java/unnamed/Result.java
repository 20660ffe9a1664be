package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A result that carries a {@link Status}.
 */
public interface Result {

    /**
     * Returns the status of the result.
     */
    Status getStatus();

}
