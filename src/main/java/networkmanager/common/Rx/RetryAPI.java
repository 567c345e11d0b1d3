package networkmanager.common.Rx;

import android.util.Pair;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Retries failed API calls with an exponential back-off (1 s, 2 s, 4 s ...). Only failures of the
 * retriable types (I/O errors) are retried, and at most MAX_RETRIES times; any other failure, or
 * the last one, is passed on.
 */
public final class RetryAPI {

    public static final int MAX_RETRIES = 3;

    private static final Class<?>[] RETRIABLE = new Class<?>[]{IOException.class};

    private RetryAPI() {
    }

    /**
     * For Single.retryWhen: retries I/O failures with a back-off counted in seconds.
     */
    public static Function<Flowable<Throwable>, Publisher<?>> retryWithExponentialBackOff() {
        return retryWithExponentialBackOff(TimeUnit.SECONDS, RETRIABLE);
    }

    public static Function<Flowable<Throwable>, Publisher<?>> retryWithExponentialBackOff(TimeUnit timeUnit, Class<?>... exceptions) {
        return errors -> errors
                .zipWith(Flowable.range(1, MAX_RETRIES + 1), (error, attempt) -> pairWithAttempt(exceptions, error, attempt))
                .flatMap(pair -> backOffOrFail(timeUnit, pair));
    }

    /**
     * Applies the back-off retries to one call.
     */
    public static <T> Single<T> retryCall(Class<?>[] exceptions, TimeUnit timeUnit, Single<T> apiCall) {
        return apiCall.retryWhen(retryWithExponentialBackOff(timeUnit, exceptions));
    }

    /**
     * Pairs a failure with its attempt number; a failure of a type that is not retried gets no
     * number.
     */
    public static Pair<Throwable, Integer> pairWithAttempt(Class<?>[] exceptions, Throwable error, Integer attempt) {
        for (Class<?> exception : exceptions) {
            if (exception.isInstance(error)) {
                return new Pair<>(error, attempt);
            }
        }
        return new Pair<>(error, null);
    }

    /**
     * Waits 2^(attempt - 1) time units before the next try, or passes the failure on when it is
     * not retried or the retries are used up.
     */
    public static Publisher<?> backOffOrFail(TimeUnit timeUnit, Pair<Throwable, Integer> pair) {
        Integer attempt = pair.second;
        if (attempt == null || attempt > MAX_RETRIES) {
            return Flowable.error(pair.first);
        }
        return Flowable.timer((long) Math.pow(2, attempt - 1), timeUnit);
    }
}
