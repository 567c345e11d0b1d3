/*
 * OkHttp interceptor that lets the request proceed unchanged. It reports any exception from the
 * chain to the owner's exceptionHandler before rethrowing it.
 */
package app.socket2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ErrorReportingInterceptor implements Interceptor {
    public final SocketConnection owner;

    public ErrorReportingInterceptor(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "it");
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            this.owner.exceptionHandler.invoke(e);
            // Rethrowing keeps the call failing. Java's precise rethrow permits this because only
            // IOException or unchecked exceptions can reach the catch.
            throw e;
        }
    }
}
