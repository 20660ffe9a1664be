/*
 * Static helpers only; the private constructor prevents instances.
 */
package unnamed;

import java.util.Arrays;

/**
 * Null-safe equality and combined hash codes.
 */
public final class Objects {

    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, while a null and a non-null value are not.
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        // Arrays.hashCode makes the result depend on the order of the arguments and counts nulls
        // as 0.
        return Arrays.hashCode(objects);
    }
}
