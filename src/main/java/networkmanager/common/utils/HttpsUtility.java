/*
 * Helpers for request signing: one reads a request body as UTF-8 text, the other takes the path
 * part of a URL.
 */
package networkmanager.common.utils;

import okio.Buffer;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Request;
import okhttp3.RequestBody;

@Instrumented
public final class HttpsUtility {
    /**
     * Writes a rebuilt copy of the request's body into an in-memory buffer and decodes it as
     * UTF-8; the result is null when there is no body or writing fails.
     */
    public final String bodyToString(Request request) {
        try {
            Request.Builder builder = request.newBuilder();
            Request request2;
            if (!(builder instanceof Request.Builder)) {
                request2 = builder.build();
            } else {
                request2 = OkHttp3Instrumentation.build(builder);
            }
            Buffer buffer = new Buffer();
            if (request2.body()== null)
                return null;
            RequestBody body = request2.body();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    public final String getPathFromUrl(String url) {
        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            return path;
        } catch (URISyntaxException exception) {
            // The checked URISyntaxException is rethrown as-is without a throws clause, so callers
            // can receive it undeclared.
            throw HttpsUtility.<RuntimeException>sneakyThrow(exception);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
