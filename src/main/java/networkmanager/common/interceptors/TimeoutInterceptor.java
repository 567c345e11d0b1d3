/*
 * Reads per-request timeout overrides from three custom headers and applies each parsed value to
 * the chain before the request proceeds. Parsing, chain adjustment and header stripping all happen
 * in one pass inside intercept, so a request with no usable header goes out untouched.
 */
package networkmanager.common.interceptors;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets one call override the client's timeouts with the headers CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT (seconds). The headers are removed before the request goes out.
 */
public class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Chain timed = chain;
        Integer connect = seconds(request.header("CONNECT_TIMEOUT"));
        Integer read = seconds(request.header("READ_TIMEOUT"));
        Integer write = seconds(request.header("WRITE_TIMEOUT"));
        if (connect != null) timed = timed.withConnectTimeout(connect, TimeUnit.SECONDS);
        if (read != null) timed = timed.withReadTimeout(read, TimeUnit.SECONDS);
        if (write != null) timed = timed.withWriteTimeout(write, TimeUnit.SECONDS);
        // Each with* call returns a new chain, so if the chain is still the original, no header
        // parsed; the request then goes out unchanged, with any unparseable headers still on it.
        if (timed == chain) {
            return chain.proceed(request);
        }
        Request stripped = request.newBuilder()
                .removeHeader("CONNECT_TIMEOUT")
                .removeHeader("READ_TIMEOUT")
                .removeHeader("WRITE_TIMEOUT")
                .build();
        return timed.proceed(stripped);
    }

    private static Integer seconds(String value) {
        if (value == null) return null;
        try {
            // Trimming lets " 30 " parse as 30; a non-numeric value gives null, so that timeout
            // keeps the client's setting.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
