/*
 * Defines typed flags that each hold a key and a default and fetch their value through one reader
 * shared by all flags. The three factory methods build anonymous subclasses whose readValue asks
 * that reader for the key, passing the default as the fallback. Because get() goes straight to the
 * reader, setReader must be called before any flag is read.
 */
package unnamed;

/**
 * A keyed value with a default, read through a {@link FlagReader}.
 */
public abstract class Flag<T> {
    /**
     * Reads values by key, falling back to a given default.
     */
    interface FlagReader {
        public Integer getInteger(String id, Integer defaultValue);

        public Long getLong(String id, Long defaultValue);

        public String getString(String id, String defaultValue);
    }

    private static final Object LOCK = new Object();

    private static FlagReader reader = null;

    /**
     * Replaces the reader for every flag at once, including flags created earlier, because each
     * read looks the reader up when it runs.
     */
    static void setReader(FlagReader flagReader) {
        reader = flagReader;
    }

    private static int counter = 0;

    private static String readPermission = "com.google.android.providers.gsf.permission.READ_GSERVICES";

    public static Flag<Integer> forInteger(String id, Integer defaultValue) {
        return new Flag<Integer>(id, defaultValue) {
            @Override
            protected Integer readValue(String byId) {
                // Reads by the stored key; the id passed in is the same key, since get() supplies
                // it.
                return reader.getInteger(key, defaultValue);
            }
        };
    }

    public static Flag<Long> forLong(String id, Long defaultValue) {
        return new Flag<Long>(id, defaultValue) {
            @Override
            protected Long readValue(String byId) {
                return reader.getLong(key, defaultValue);
            }
        };
    }

    public static Flag<String> forString(String id, String defaultValue) {
        return new Flag<String>(id, defaultValue) {
            @Override
            protected String readValue(String byId) {
                return reader.getString(key, defaultValue);
            }
        };
    }

    protected final String key;

    protected final T defaultValue;

    private T cachedValue = null;

    protected Flag(String id, T defaultValue) {
        this.key = id;
        this.defaultValue = defaultValue;
    }

    /**
     * Nothing is kept between calls: each call asks the reader again, so a changed backing value
     * shows on the next call.
     */
    public final T get() {
        return readValue(key);
    }

    protected abstract T readValue(String id);
}
