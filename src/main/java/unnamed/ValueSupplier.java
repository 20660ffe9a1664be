package unnamed;

/**
 * Supplier of a value of some kind.
 */
public interface ValueSupplier {
    /**
     * Retrieves the value from this supplier.
     * @return The value, of some kind.
     */
    public Object get();
}
