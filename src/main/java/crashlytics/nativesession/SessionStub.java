/*
 * An empty final class with no members or behavior.
 */
package crashlytics.nativesession;

public final class SessionStub {
}
