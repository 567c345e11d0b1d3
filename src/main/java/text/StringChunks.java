package text;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a text into pieces of a fixed length.
 */
public final class StringChunks {

    private StringChunks() {
    }

    /**
     * The text in pieces of size characters, in order; the last piece holds what remains and may
     * be shorter.
     */
    public static List<String> chunked(int size, String text) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        List<String> chunks = new ArrayList<>((text.length() + size - 1) / size);
        for (int start = 0; start < text.length(); start += size) {
            chunks.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return chunks;
    }
}
