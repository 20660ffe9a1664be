package unnamed;

/**
 * Factory of {@link Placeholder}s.
 */
public final class PlaceholderFactory {

    /**
     * @return a new {@link Placeholder}.
     */
    public static Placeholder create(int width, int height, String value) {
        // Builds a placeholder with no checks on the arguments.
        return new Placeholder(width, height, value);
    }

}
