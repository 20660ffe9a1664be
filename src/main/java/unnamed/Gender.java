package unnamed;

/**
 * The user's gender as sent with the user's data.
 */
public enum Gender {
    /**
     * The only value. getValue gives the text "undefined" that is sent.
     */
    UNDEFINED("undefined");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
