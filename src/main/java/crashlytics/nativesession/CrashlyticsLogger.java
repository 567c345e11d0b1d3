/*
 * Gates logging under the Crashlytics tag: INFO and above always pass, and lower levels pass only
 * when Android's log level for the tag allows them.
 */
package crashlytics.nativesession;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public final class CrashlyticsLogger {

  public static final CrashlyticsLogger shared = new CrashlyticsLogger();

  private static final String TAG = "FirebaseCrashlytics";

  public final boolean isLoggable(int androidLevel) {
    // Example: WARN is 5 and INFO is 4, so warn always logs. DEBUG is 3, so debug logs only if
    // Log.isLoggable allows it.
    return Log.INFO <= androidLevel || Log.isLoggable(TAG, androidLevel);
  }

  public final void debug(String message) {
    if (isLoggable(Log.DEBUG)) {
      LogInstrumentation.d(TAG, message, null);
    }
  }

  public final void verbose(String message) {
    if (isLoggable(Log.VERBOSE)) {
      LogInstrumentation.v(TAG, message, null);
    }
  }

  public final void warn(String message, Exception exception) {
    if (isLoggable(Log.WARN)) {
      LogInstrumentation.w(TAG, message, exception);
    }
  }
}
