package text;

/**
 * Starts a message builder from three parts.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder build(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
