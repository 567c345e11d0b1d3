/*
 * Immutable snapshot of a throwable's name, description and stack frames, with cause linking to
 * another snapshot so a chain of causes can be represented.
 */
package diagnostics;

public final class ThrowableData {
    public final String name;
    public final String description;
    public final StackTraceElement[] stackTrace;
    public final ThrowableData cause;

    public ThrowableData(String name, String description, StackTraceElement[] stackTrace, ThrowableData cause) {
        this.name = name;
        this.description = description;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
