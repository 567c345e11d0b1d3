/*
 * Adds a bearer token to each outgoing request, then hands the rebuilt request to addDeviceToken,
 * which proceeds down the chain. A "Client: Candidate" header picks the candidate token instead of
 * the access token.
 */
package app.network.auth;

import kotlin.jvm.internal.Intrinsics;

import network.DeviceTokenHeadersKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    public final AuthSession session;

    public AuthHeaderInterceptor(AuthSession authSession) {
        this.session = authSession;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String token;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        if (Intrinsics.areEqual(request.header("Client"), "Candidate")) {
            token = this.session.tokenStore.getCandidateToken();
        } else {
            token = this.session.tokenStore.getAccessToken();
        }
        Request.Builder newBuilder = request.newBuilder();
        // The Client header only selects the token, so it is stripped before the request
        // continues.
        newBuilder.removeHeader("Client");
        // A null or empty token sends the request without Authorization; a token "abc" yields
        // "Bearer abc".
        if (token != null && token.length() != 0) {
            newBuilder = newBuilder.addHeader("Authorization", "Bearer ".concat(token));
        }
        return DeviceTokenHeadersKt.addDeviceToken(chain, this.session.tokenStore, newBuilder);
    }
}
