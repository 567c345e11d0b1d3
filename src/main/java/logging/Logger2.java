package logging;

/**
 * Every method takes the same pair of strings: a tag, then the text.
 */
public interface Logger2 {

    void e(String tag, String str);

    void i(String tag, String str);

    void w(String tag, String str);
}
