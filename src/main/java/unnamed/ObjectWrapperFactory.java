package unnamed;

/**
 * Wraps any object in a binder, so it can be handed to the other side of a binder call.
 */
public final class ObjectWrapperFactory extends ObjectWrapper.Stub {
    /**
     * Kept with the binder. The wrapper itself adds no calls.
     */
    private final Object wrapped;

    private ObjectWrapperFactory(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapperFactory(object);
    }
}
