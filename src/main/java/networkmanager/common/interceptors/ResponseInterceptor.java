package networkmanager.common.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor: makes answers to requests that asked for a cached response
 * (ApplyResponseCache) cacheable, since the API sends them without cache headers.
 */
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful() && response.header("Cache-Control") == null
                && !"no-cache".equals(chain.request().header("Cache-Control"))) {
            return response.newBuilder().header("Cache-Control", "public, max-age=60").build();
        }
        return response;
    }
}
