/*
 * Static helpers for argument and null checks that throw, two coroutine dispatcher factories,
 * half-away-from-zero rounding and array summing. A static slot holds the MRZResult that
 * MrzResultHandler last accepted. An instance only stores its kind value.
 */
package app.mrz;

import ai.amani.sdk.model.mrz.MRZResult;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;


import kotlinx.coroutines.ExecutorsKt;

import app.resolver.Resolver;

import java.util.concurrent.Executor;

public final class MrzHelper implements Resolver {
    public static final int MODE_NONE = 0;
    public static final int MODE_SHORT = 0;
    public static final int MODE_LONG = 0;
    public final int kind;

    public MrzHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Throws IllegalArgumentException; because of String.valueOf, a null message becomes the text
     * "null".
     */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void requireNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static final CoroutineDispatcher asCoroutineDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    public static final CoroutineDispatcher createDispatcher(int parallelism) {
        // Work sent to the returned dispatcher runs on the default dispatcher but with at most
        // parallelism tasks at once.
        return Dispatchers.getDefault().limitedParallelism(parallelism, null);
    }

    public static int roundToInt(float x) {
        // Adds or subtracts 0.5 and then truncates toward zero, so halves round away from zero:
        // 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2.
        return (int) (x + (x < 0.0f ? -0.5f : 0.5f));
    }

    /**
     * An empty array gives 0, and overflow wraps silently.
     */
    public static int sum(int[] array) {
        int sum = 0;
        for (int i : array) {
            sum += i;
        }
        return sum;
    }

    /**
     * Replaced by MrzResultHandler.parseMrz only when all three parsed fields are non-empty.
     */
    public static MRZResult result;
}
