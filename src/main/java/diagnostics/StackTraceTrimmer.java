/*
 * Stack-trace shrinking contract shared by the head-tail and flag-backed trimmers.
 */
package diagnostics;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] frames);
}
