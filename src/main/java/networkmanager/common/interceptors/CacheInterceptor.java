/*
 * Requests whose ApplyResponseCache header reads "true" pass through untouched, marker header
 * included; every other request gets Cache-Control: no-cache and has the marker header stripped
 * before it is sent.
 */
package networkmanager.common.interceptors;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Boolean.valueOf matches "true" case-insensitively; a missing header (null) or any other
        // text gives false, so the no-cache path is the default.
        if (Boolean.valueOf(request.header("ApplyResponseCache"))) {
            return chain.proceed(request);
        }

        // add headers to the request
        Request.Builder builder = request.newBuilder()
                .addHeader("Cache-Control", "no-cache")
                .removeHeader("ApplyResponseCache");

        return chain.proceed(!(builder instanceof Request.Builder) ? builder.build()
                : OkHttp3Instrumentation.build(builder));
    }
}
