/*
 * OkHttp calls authenticate after an authentication challenge. This refreshes the token and
 * returns a copy of the original request carrying the new bearer header for the retry.
 */
package app.network.auth;

import kotlin.jvm.internal.Intrinsics;

import auth.AuthLock;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {
    public final AuthSession session;

    public TokenAuthenticator(AuthSession authSession) {
        this.session = authSession;
    }

    @Override // okhttp3.Authenticator
    public final Request authenticate(Route route, Response response) {
        Request.Builder addHeader;
        Intrinsics.checkNotNullParameter(response, "response");
        // Locking on the AuthLock class serialises refreshes across every instance, so concurrent
        // challenges refresh one after another.
        synchronized (AuthLock.class) {
            String token = this.session.tokenRefresher.refreshToken();
            // The old header is removed first, so the retry carries only the new Authorization
            // value.
            addHeader = response.request().newBuilder().removeHeader("Authorization").addHeader("Authorization", "Bearer " + token);
            if (!(addHeader instanceof Request.Builder)) {
                return addHeader.build();
            }
            return OkHttp3Instrumentation.build(addHeader);
        }
    }
}
