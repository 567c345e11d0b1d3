package util;

/**
 * Message text helpers.
 */
public final class Messages {

    private Messages() {
    }

    /**
     * The message followed by the value, e.g. "The tag for x is invalid. Received: " + tag.
     */
    public static String concat(Object value, String message) {
        return message + value;
    }
}
