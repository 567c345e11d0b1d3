/*
 * Rewrites outgoing requests that already carry an Authorization header so they also carry a JSON
 * Content-Type, and passes every other request on unchanged.
 */
package networkmanager.common.interceptors;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class AuthorizationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Headers.get returns the last value for the name, or null when the header is absent, in
        // which case the request goes straight on at the final line.
        String authorization = request.headers().get("Authorization");
        if (authorization != null) {
            // header() replaces every existing value, so duplicate Authorization headers collapse
            // to the single value read above.
            Request.Builder builder = request.newBuilder()
                    .header("Content-Type", "application/json") // add header
                    .header("Authorization", authorization);
            return chain.proceed(!(builder instanceof Request.Builder) ? builder.build()
                    : OkHttp3Instrumentation.build(builder));
        }
        return chain.proceed(request);
    }
}
