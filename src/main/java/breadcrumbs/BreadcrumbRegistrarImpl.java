/*
 * Registrar that never keeps the handler it is given. It only logs that the handler could not be
 * registered, and only when debug logging is enabled for the FirebaseCrashlytics tag.
 */
package breadcrumbs;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class BreadcrumbRegistrarImpl implements BreadcrumbHandlerRegistrar {
    @Override
    public final void registerHandler(BreadcrumbHandler breadcrumbHandler) {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
