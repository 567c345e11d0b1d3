package app.mrz;

import ai.amani.sdk.model.mrz.MRZResult;

import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.G4_2;

import dispatchers.DispatcherConstants;
import dispatchers.ParallelDispatcher;

import executors.ExecutorDispatcher;
import executors.ManagedExecutor;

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
     * String.valueOf makes a null message read "null".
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

    public static final ExecutorDispatcher asCoroutineDispatcher(Executor executor) {
        boolean isManaged = executor instanceof ManagedExecutor;
        return new ExecutorDispatcher(executor);
    }

    public static final ParallelDispatcher createDispatcher(int parallelism) {
        int state = DispatcherConstants.initFlag;
        return new ParallelDispatcher(parallelism);
    }

    /**
     * Rounds half away from zero: 2.5 becomes 3 and −2.5 becomes −3. The cast turns NaN into 0 and
     * clamps values beyond the int range.
     */
    public static int roundToInt(float x) {
        return (int) (x + (x < 0.0f ? -0.5f : 0.5f));
    }

    /**
     * An empty array gives 0, and the int total wraps on overflow.
     */
    public static int sum(int[] array) {
        int sum = 0;
        for (int i : array) {
            sum += i;
        }
        return sum;
    }

    @Override
    public Object readValue() {
        switch (this.kind) {
            case 7:
                return ((G4_2) D4_2.b.get()).T();
            default:
                return ((G4_2) D4_2.b.get()).d0();
        }
    }
    /**
     * Holds the last accepted scan. MrzResultHandler.parseMrz writes it, and a rejected scan
     * leaves it unchanged.
     */
    public static MRZResult result;
}
