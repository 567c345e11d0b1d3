/*
 * Failure listener attached to the preload task in the LorlaToBase constructor. When error-level
 * (6) logging is enabled for the shared logger's tag, it logs the exception, prefixing the message
 * with logger.b when that is set.
 */
package lorlato;

import com.google.android.gms.common.internal.GmsLogger;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class PreloadFailureLogger implements o7.d_2 {
  public static final PreloadFailureLogger INSTANCE = new PreloadFailureLogger();

  @Override
  public final void onFailure(Exception exception) {
    GmsLogger logger = LorlaToBase.logger;
    if (Log.isLoggable(logger.a, 6)) {
    	String concat = logger.b != null ? logger.b.concat("Error preloading model resource") : "Error preloading model resource";
      LogInstrumentation.e("LorlaToBase", concat, exception);
    }
  }
}
