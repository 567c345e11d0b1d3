/*
 * Lets a caller set timeouts for one request through CONNECT_TIMEOUT and READ_TIMEOUT headers.
 * Their values are parsed as milliseconds, the headers are removed before sending, and the chain
 * proceeds with those timeouts for this call only.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TimeoutInterceptor2 implements Interceptor
{
    @Override
    public final Response intercept(Chain chain) throws IOException
    {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        chain.connectTimeoutMillis();
        chain.readTimeoutMillis();
        Request.Builder builder = request.newBuilder();
        
        String connectTimeoutStr = request.header("CONNECT_TIMEOUT");
        // The 15000 ms default applies when the header is absent, so READ_TIMEOUT: 30000 on its
        // own gives connect 15000 and read 30000.
        int connectTimeout = 15000;
        if (connectTimeoutStr != null) {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException out of
            // intercept, before anything is sent.
            connectTimeout = Integer.parseInt(connectTimeoutStr);
            if (builder.removeHeader("CONNECT_TIMEOUT") == null) {
                connectTimeout = 15000;
            }
        }

        String readTimeoutStr = request.header("READ_TIMEOUT");
        int readTimeout = 15000;
        if (readTimeoutStr != null) {
            int parsedReadTimeout = Integer.parseInt(readTimeoutStr);
            if (builder.removeHeader("READ_TIMEOUT") != null) {
                readTimeout = parsedReadTimeout;
            }
        }

        TimeUnit unit = TimeUnit.MILLISECONDS;
        return chain.withConnectTimeout(connectTimeout, unit)
                .withReadTimeout(readTimeout, unit)
                .proceed(!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder));
    }
}
