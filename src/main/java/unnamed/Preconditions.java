/*
 * Static guard methods, each throwing an unchecked exception whose message is
 * String.valueOf(message), so a null message gives the text "null" rather than failing again.
 */
package unnamed;

/**
 * Argument and state checks that throw with the given message when they fail.
 */
public final class Preconditions {

    /**
     * Private so the class is never instantiated; it is used only through its static methods.
     */
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        // The checked reference is returned unchanged, so a check can wrap an assignment or an
        // argument in one expression.
        return reference;
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
