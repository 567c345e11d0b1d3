/*
 * Appends the stored token as a token query parameter to the URL of each request sent through its
 * OkHttp client, then forwards the rebuilt request. WebSocketManager installs it so that the token
 * travels in the socket handshake URL.
 */
package networkmanager.v2;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class QueryInterceptor implements Interceptor {

    private final String bearerToken;



    public QueryInterceptor(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl modifiedUrl = originalRequest.url().newBuilder().addQueryParameter("token", bearerToken).build();
        Request modifiedRequest = originalRequest.newBuilder().url(modifiedUrl)
                .build();
        return chain.proceed(modifiedRequest);

    }
}
