/*
 * Converts unsuccessful HTTP responses into typed exceptions. A success passes through unchanged,
 * a 404 becomes UnknownHostException, and any other failing code throws BadRequestException
 * carrying the parsed error body. Every exception raised in the outer try, including one from
 * proceed, closes the response if one exists. Unless it is already BadRequestException or
 * CouldNotRefreshTokenException, it is then wrapped in RetrofitInterceptorException with the
 * status code.
 */
package app.network.auth;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lorvonix.data.exception.BadRequestException;
import com.lorvonix.data.exception.CouldNotRefreshTokenException;
import com.lorvonix.data.exception.RetrofitInterceptorException;
import com.lorvonix.data.gson.GsonProvider;
import com.lorvonix.data.model.response.ErrorResponse;

import java.net.UnknownHostException;


import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ErrorResponseInterceptor implements Interceptor {
    public final AuthSession session;

    public ErrorResponseInterceptor(AuthSession authSession) {
        this.session = authSession;
    }

    @Override
    public final Response intercept(Chain chain) {
        AuthSession authSession = this.session;
        Intrinsics.checkNotNullParameter(chain, "it");
        // Declared outside the try so the catch can close the response and read its code. It stays
        // null when proceed itself throws, which gives the wrapper a null code.
        Response response = null;
        try {
            Response proceed = chain.proceed(chain.request());
            response = proceed;
            if (proceed.isSuccessful()) {
                return proceed;
            }
            int code = proceed.code();
            if (code == 404) {
                // This is caught by the outer catch and rethrown wrapped, with code 404.
                throw new UnknownHostException();
            }
            authSession.getClass();
            ErrorResponse errorResponse;
            // A missing or unparsable body yields a null ErrorResponse; BadRequestException is
            // still thrown with it.
            try {
                String errorBody;
                ResponseBody body = proceed.body();
                if (body != null) {
                    errorBody = body.string();
                } else {
                    errorBody = null;
                }
                Gson gson = GsonProvider.gson;
                errorResponse = (ErrorResponse) (!(gson instanceof Gson) ? gson.fromJson(errorBody, ErrorResponse.class) : GsonInstrumentation.fromJson(gson, errorBody, ErrorResponse.class));
            } catch (Exception unused) {
                errorResponse = null;
            }
            throw new BadRequestException(errorResponse);
        } catch (Exception e) {
            // The response is closed before the exception leaves, and a failure while closing is
            // ignored so the original error wins.
            if (response != null) {
                try {
                    response.close();
                } catch (Exception closeError) {
                    // closing is best effort; the original error is rethrown below
                }
            }
            Exception obj2 = e;
            if (!(obj2 instanceof BadRequestException) && !(obj2 instanceof CouldNotRefreshTokenException)) {
                Integer num;
                if (response != null) {
                    num = Integer.valueOf(response.code());
                } else {
                    num = null;
                }
                obj2 = new RetrofitInterceptorException(obj2, num);
            }
            // sneakyThrow lets a checked exception leave intercept even though the method declares
            // none.
            throw sneakyThrow(obj2);
        }
    }

    // Rethrows a checked exception without declaring it on intercept.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast performs no runtime check. The throwable is thrown as
        // it is, and the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
