/*
 * Signs requests aimed at the client's base URL: it reads the body as text, the URL path and the
 * HTTP method, hashes them with the shared secret through SignatureGenerator and attaches the
 * result as a Signature header. Requests to other URLs, requests with no secret and requests for
 * which no signature is produced are forwarded unchanged. The base URL is read once when the
 * interceptor is constructed, so NetworkManagerClient must hold it by then, and later changes to
 * it are not seen.
 */
package networkmanager.common.interceptors;

import kotlin.text.StringsKt;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import networkmanager.common.network.NetworkManagerClient;
import networkmanager.common.utils.HttpsUtility;
import networkmanager.common.utils.SignatureGenerator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public final class SignatureHeaderInterceptor implements Interceptor {

    /**
     * May be null, which turns signing off for every request.
     */
    private final String mSharedSecret;
    private final String mBaseUrl;

    public SignatureHeaderInterceptor(String mSharedSecret) {
        this.mSharedSecret = mSharedSecret;
        NetworkManagerClient instance = NetworkManagerClient.getInstance();
        this.mBaseUrl = instance.getBaseUrl();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        SignatureGenerator generator = new SignatureGenerator();
        Request request = chain.request();
        String url = request.url().toString();

        // check url starts with BaseUrl / if it's not - ignore it
        if (!StringsKt.startsWith(url, mBaseUrl, false) || mSharedSecret == null)
            return (chain.proceed(request));

        // get needed data to get signature
        HttpsUtility utility = new HttpsUtility();
        // Null when the request has no body or writing it fails.
        String data = utility.bodyToString(request);
        String path = utility.getPathFromUrl(url);
        String method = request.method();

        // signature process
        String signature;
        // Body-less requests such as GET are still signed, with an empty string in place of the
        // body.
        if (data != null)
            signature = generator.encryptSHA256(mSharedSecret, method, path, data);
        else
            signature = generator.encryptSHA256(mSharedSecret, method, path, "");

        // add headers to the request
        Request.Builder builder;
        Request request2;
        if (signature != null)
            builder = request.newBuilder()
                    .header("Signature", signature);
        else
            return (chain.proceed(request));

        // builder is non-null here, so the instrumented build path is the one taken.
        if (!(builder instanceof Request.Builder)) {
            request2 = builder.build();
        } else {
            request2 = OkHttp3Instrumentation.build(builder);
        }

        return chain.proceed(request2);
    }
}
