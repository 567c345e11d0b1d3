/*
 * Logging contract with error, info and warn levels, each taking a tag and a message.
 */
package logging;

public interface Logger2 {

    void error(String tag, String text);

    void info(String tag, String text);

    void warn(String tag, String text);
}
