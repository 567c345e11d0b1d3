/*
 * Callback that takes a Throwable, records it with the app's crash reporter and returns Unit.
 */
package app.socket;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.crashlog.ErrorReporting;

public final class ErrorHandler implements Function1 {

    @Override
    public final Object invoke(Object arg) {
        Throwable error = (Throwable) arg;
        ErrorReporting.INSTANCE.getReporter().recordException(error);
        return Unit.INSTANCE;
    }
}
