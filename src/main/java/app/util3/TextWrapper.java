/*
 * Word-wraps text to a column width, with one indent for the first line and another for later
 * lines, and prints each line to a PrintWriter. writeWrapped grows a line word by word. It flushes
 * the line when the next word would not fit, or at a newline, and nextLineStart finds where the
 * following line begins.
 */
package app.util3;

import java.io.PrintWriter;

public final class TextWrapper {
    public int width;

    /**
     * Skips whitespace from startIndex and returns the first non-whitespace index, the index just
     * after a newline, or -1 at the end. For example, two spaces, a newline and "ab", read from 0,
     * give 3, while three spaces give -1.
     */
    public static int nextLineStart(int startIndex, String line) {
        int length = line.length();
        char lastChar = 0;
        int i = startIndex;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            lastChar = line.charAt(i);
            if (lastChar == '\n' || !Character.isWhitespace(lastChar)) {
                break;
            }
            i++;
        }
        if (i >= length) {
            return -1;
        }
        return lastChar == '\n' ? i + 1 : i;
    }

    public final void writeWrapped(PrintWriter out, int indent1, int indent2, String line) {
        int width = this.width;
        int remaining = width - indent1;
        int pad = 0;
        int end = 0;
        int start = 0;
        while (true) {
            int length = line.length();
            int wordEnd = end;
            char c = 0;
            // skip whitespace up to the next word or line break
            for (; wordEnd < length; wordEnd++) {
                c = line.charAt(wordEnd);
                if (c == '\n' || !Character.isWhitespace(c)) {
                    break;
                }
            }
            // -2 marks a line break, -1 the end of the text
            if (c == '\n') {
                wordEnd = -2;
            } else if (wordEnd >= length) {
                wordEnd = -1;
            } else {
                for (; wordEnd < length && !Character.isWhitespace(line.charAt(wordEnd)); wordEnd++) {}
            }
            if (wordEnd == -1) {
                indent2 = indent1;
                break;
            }
            if (wordEnd == -2) {
                for (int k = 0; k < indent1; k++) {
                    out.print(" ");
                }
                out.println(line.substring(start, end));
                // A newline that ends the text adds one blank line and stops the output.
                if (nextLineStart(end, line) == line.length()) {
                    out.println("");
                    indent2 = indent1;
                    start = end;
                    break;
                }
            } else {
                // wordLength also counts the gap before the word, and the strict comparison keeps
                // one column free. Example: with width 10, indents 0 and 2, "aaa bbb ccc" prints
                // "aaa bbb", then two spaces and "ccc".
                int wordLength = wordEnd - end;
                if (remaining > wordLength) {
                    remaining -= wordLength;
                    end = wordEnd;
                    continue;
                }
                for (int k = 0; k < indent1; k++) {
                    out.print(" ");
                }
                // A word longer than the whole line is printed alone and may run past the width.
                if (start == end) {
                    out.println(line.substring(start, wordEnd));
                    end = wordEnd;
                } else {
                    out.println(line.substring(start, end));
                }
            }
            remaining = width - indent2;
            start = nextLineStart(end, line);
            if (start == -1) {
                end = start;
                break;
            }
            // After the first line, every line uses indent2.
            indent1 = indent2;
            end = start;
        }
        // Prints whatever text is still pending when the loop ends.
        if (end != start) {
            for (; pad < indent2; pad++) {
                out.print(" ");
            }
            out.println(line.substring(start, end));
        }
    }
}
