/*
 * OkHttp interceptor that adds a JSON Content-Type and the User-Agent from UserAgentHolder to each
 * request, then proceeds with the rebuilt request.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

	@Override
	public final Response intercept(Chain chain) throws IOException {
		Intrinsics.checkNotNullParameter(chain, "it");
		// addHeader appends, so any headers with the same name already on the request are kept
		// alongside these.
		Request.Builder requestBuilder = chain.request().newBuilder()
				.addHeader("Content-Type", "application/json")
				.addHeader("User-Agent", (String) UserAgentHolder.userAgent.getValue());
		final Request request = !(requestBuilder instanceof Request.Builder) ? requestBuilder.build()
				: OkHttp3Instrumentation.build(requestBuilder);
		return chain.proceed(request);
	}
}
