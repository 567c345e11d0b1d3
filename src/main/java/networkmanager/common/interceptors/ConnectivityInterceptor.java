/*
 * Stops a request before it reaches the network when ConnectivityUtils reports no network, raising
 * NoConnectivityException with a localized message; otherwise it forwards a rebuilt copy of the
 * request.
 */
package networkmanager.common.interceptors;

import ai.amani.R;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import networkmanager.common.exception.NoConnectivityException;
import networkmanager.common.utils.ConnectivityUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class ConnectivityInterceptor implements Interceptor {

    /**
     * Used both for the connectivity check and to resolve the error message string.
     */
    public final Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!ConnectivityUtils.isNetworkEnabled(context))
            throw new NoConnectivityException(context.getString(R.string.network_error_msg));

        // The copy keeps the original URL, method, headers and body; it is built through
        // OkHttp3Instrumentation because builder is a non-null Request.Builder.
        Request.Builder builder = chain.request().newBuilder();

        return chain.proceed(!(builder instanceof Request.Builder) ? builder.build()
                : OkHttp3Instrumentation.build(builder));
    }
}
