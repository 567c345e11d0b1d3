/*
 * Holds the logging sinks: a console default built once when the class loads, plus optional
 * per-thread sinks in threadLoggers keyed by Thread.
 */
package app.util3;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Hashtable;

public final class LoggerRegistry {
    public static final Hashtable threadLoggers = new Hashtable();
    public static final ConsoleLogSink defaultLogger;
    public static final Hashtable registry;

    static {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ConsoleLogSink sink = new ConsoleLogSink();
        sink.out = new PrintWriter(out, true);
        sink.err = new PrintWriter(err, true);
        TextWrapper textWrapper = new TextWrapper();
        textWrapper.width = 78;
        sink.wrapper = textWrapper;
        defaultLogger = sink;
        registry = new Hashtable();
    }

    /**
     * Threads with no entry in threadLoggers get the shared default.
     */
    public static LogSink current() {
        LogSink sink = (LogSink) threadLoggers.get(Thread.currentThread());
        return sink == null ? defaultLogger : sink;
    }
}
