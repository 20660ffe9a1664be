package unnamed;

/**
 * Gives the Placeholder whose size a CenteredViewGroup takes without a child.
 */
public interface PlaceholderSource {
    /**
     * Nullable {@link Placeholder}.
     */
    Placeholder getPlaceholder();
}
