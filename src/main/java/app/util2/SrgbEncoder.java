/*
 * Bundles a sign-preserving piecewise curve, a factory returning the scheduled executor from
 * ExecutorsRegistrar.c, a cursor query that reports whether any row exists, and static helpers for
 * logging, joining strings and reading an output-listener option.
 */
package app.util2;

import android.database.Cursor;

import app.camera.OutputConfig;
import app.camera.options.OptionKeys;
import app.components.InstanceFactory;
import app.components.ServiceLocator;
import app.storage.EventStore;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.security.spec.AlgorithmParameterSpec;
import java.util.concurrent.ScheduledExecutorService;

public final class SrgbEncoder implements EndTripViewModel, InstanceFactory, EventStore.Query {
    public static OutputConfig.Listener getOutputListener(androidx.camera.core.impl.x config) {
        return config.z(OptionKeys.OUTPUT_LISTENER, null);
    }

    public static int scaledRemainder(int count, int size, int total, int factor) {
        // E.g. count 3, size 4, total 20, factor 2 gives (20 - 12) * 2 = 16; the products wrap
        // silently on int overflow.
        return (total - count * size) * factor;
    }

    public static String appendSpecClass(String prefix, AlgorithmParameterSpec spec) {
        return prefix.concat(spec.getClass().getName());
    }

    public static StringBuilder joinToBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void logDebug(int value, String message, String tag) {
        LogInstrumentation.d(tag, new StringBuilder(message).append(value).toString());
    }

    @Override
    public Object apply(Object cursor) {
        // Returns a boxed Boolean that is true when the cursor holds at least one row; the cursor
        // is neither moved nor closed here.
        return ((Cursor) cursor).getCount() > 0;
    }

    // Piecewise power encoding with a linear segment near zero; the sign is preserved.
    @Override
    public double evaluateCurve(double value) {
        double magnitude;
        if (value < 0.0d) {
            magnitude = -value;
        } else {
            magnitude = value;
        }
        double divisor;
        // Magnitudes from this threshold up are raised, shifted and then divided; smaller ones are
        // only divided, e.g. 0.001 / 0.0773994 gives about 0.01292. copySign restores the input's
        // sign, so -0.0 stays -0.0.
        if (magnitude >= 0.0031308049535603718d) {
            magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(magnitude / divisor, value);
    }

    @Override
    public Object create(ServiceLocator locator) {
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}
