package networkmanager.common.Rx;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import networkmanager.common.exception.ApiException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Turns an HTTP error response into an ApiException that carries the status code and the raw
 * error body. Other failures are passed on unchanged.
 */
public final class ApiErrorHelper<T> {

    public final Function<Throwable, SingleSource<? extends T>> getErrorParser() {
        return throwable -> Single.error(parse(throwable));
    }

    private Throwable parse(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return throwable;
        }
        HttpException httpException = (HttpException) throwable;
        String errorBody = null;
        if (httpException.response() != null) {
            ResponseBody body = httpException.response().errorBody();
            if (body != null) {
                try {
                    errorBody = body.string();
                } catch (IOException ignored) {
                    // An unreadable body leaves the error body null.
                }
            }
        }
        return new ApiException(httpException.code(), errorBody, httpException.message());
    }
}
