package app.process;

/**
 * Ends a string being built: appends the value and the closing character, then returns the text.
 */
public final class StringEnd {
    private StringEnd() {
    }

    public static String close(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }
}
