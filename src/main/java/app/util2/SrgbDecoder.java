/*
 * Gives a sign-preserving piecewise curve, a factory returning the scheduled executor from
 * ExecutorsRegistrar.b, a Provider whose get always throws IllegalStateException, and static
 * string helpers.
 */
package app.util2;

import app.components.InstanceFactory;
import app.components.ServiceLocator;
import javax.inject.Provider;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class SrgbDecoder implements EndTripViewModel, InstanceFactory, Provider {
    public static String joinWithInts(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static StringBuilder registerAlgorithm(String className, String nextPrefix, StringBuilder key,
            ASN1ObjectIdentifier identifier, ConfigurableProvider provider) {
        // The identifier is appended to the caller's builder, so key is changed in place; the
        // returned builder is new and starts with nextPrefix.
        key.append(identifier);
        provider.addAlgorithm(key.toString(), className);
        return new StringBuilder().append(nextPrefix);
    }

    // Piecewise power decoding with a linear segment near zero; the sign is preserved.
    @Override
    public double evaluateCurve(double v) {
        boolean negative = false;
        if (v < 0.0d) {
            negative = true;
        }
        double magnitude = negative ? -v : v;
        // Magnitudes from 0.04045 up take the power branch; smaller ones are only scaled, e.g.
        // -0.01 gives magnitude 0.01, about 0.000774 after scaling, and copySign returns about
        // -0.000774.
        if (magnitude >= 0.04045d) {
            magnitude = Math.pow((magnitude * 0.9478672985781991d) + 0.05213270142180095d, 2.4d);
        } else {
            magnitude *= 0.07739938080495357d;
        }
        return Math.copySign(magnitude, v);
    }

    @Override
    public Object create(ServiceLocator locator) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
