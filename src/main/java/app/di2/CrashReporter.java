package app.di2;

import app.crashlog.ErrorReporter;
import app.crashlog.ErrorReporting;

import com.lorvonix.DaltaRixDriverApp;

public final class CrashReporter implements Nj.l_2 {
    @Override
    public final Object invoke(Object p) {
        // The argument must be a Throwable; anything else throws ClassCastException before
        // recordException is reached.
        Throwable throwable = (Throwable) p;
        int launchCount = DaltaRixDriverApp.launchCount;
        ErrorReporter reporter = ErrorReporting.reporter;
        Oj.m.c(throwable);
        reporter.recordException(throwable);
        return Aj.v_2.a;
    }
}
