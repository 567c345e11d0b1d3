package text;

/**
 * Small helpers for the hand-built toString and error texts.
 */
public final class ToStringFinisher {

    private ToStringFinisher() {
    }

    /**
     * Appends the last value and the closing text, and returns the whole text.
     */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Starts a range text: name, then the text before the range, then start, separator and end,
     * e.g. "value is out of range of [1, 10". The caller appends the rest.
     */
    public static StringBuilder concat(int start, int end, String name, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(name);
        builder.append(prefix);
        builder.append(start);
        builder.append(separator);
        builder.append(end);
        return builder;
    }
}
