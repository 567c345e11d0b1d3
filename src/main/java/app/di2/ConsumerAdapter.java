/*
 * RxJava Consumer that passes each accepted value to the Kotlin function given at construction,
 * here always a CrashReporter.
 */
package app.di2;

import kotlin.jvm.functions.Function1;

import com.lorvonix.DaltaRixDriverApp;

public final class ConsumerAdapter implements io.reactivex.functions.Consumer {
    public final Function1 handler;

    public ConsumerAdapter(CrashReporter handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object p0) {
        int launchCount = DaltaRixDriverApp.launchCount;
        this.handler.invoke(p0);
    }
}
