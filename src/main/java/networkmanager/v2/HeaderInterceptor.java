/*
 * Adds an Authorization header made of Bearer and the stored token to every request that passes
 * through the OkHttp client it is installed on, then forwards the rebuilt request down the chain.
 */
package networkmanager.v2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    private final String bearerToken;
    public HeaderInterceptor(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request modifiedRequest = originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer " + bearerToken)
                .build();
        return chain.proceed(modifiedRequest);

    }
}
