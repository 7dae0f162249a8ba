package unnamed;

/**
 * Stores a single instance of an object that holds no data
 */
public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private EmptyObject() {}
}
