package text;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * The prefix followed by the value.
     */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
