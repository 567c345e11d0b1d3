/*
 * Kotlin function that casts its argument to Throwable, requires it non-null and records it with
 * ErrorReporting's current reporter, returning Unit; a null argument throws before anything is
 * recorded.
 */
package app.di2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.crashlog.ErrorReporter;
import app.crashlog.ErrorReporting;

import com.lorvonix.DaltaRixDriverApp;

public final class CrashReporter implements Function1 {
    @Override
    public final Object invoke(Object p) {
        Throwable throwable = (Throwable) p;
        int launchCount = DaltaRixDriverApp.launchCount;
        ErrorReporter reporter = ErrorReporting.INSTANCE.getReporter();
        Intrinsics.checkNotNull(throwable);
        reporter.recordException(throwable);
        return Unit.INSTANCE;
    }
}
