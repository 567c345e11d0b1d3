package com.valranix.appconnect.sdk.util;

/**
 * Text helpers that do not need the Android framework.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * Joins the items' string forms with the delimiter: join(", ", [a, b]) gives "a, b".
     */
    public static String join(final CharSequence delimiter, final Iterable<?> items) {
        final StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (final Object item : items) {
            if (!first) {
                builder.append(delimiter);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }
}
