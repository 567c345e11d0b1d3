/*
 * Concatenates a string and any value; Java writes a null as "null".
 */
package text;

/**
 * Joins two texts.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
