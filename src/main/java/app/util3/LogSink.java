/*
 * Output target for log messages, written plain or with an integer code.
 */
package app.util3;

public interface LogSink {
    void print(String message);
    void logWithCode(int code, String message);
}
