/*
 * Returns its input unchanged as a curve, creates instances through FirebaseSessionsRegistrar.d,
 * and offers a static helper that registers one algorithm on a provider and returns the two
 * strings joined.
 */
package app.util2;

import app.components.InstanceFactory;
import app.components.ServiceLocator;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class SessionProvider implements EndTripViewModel, InstanceFactory {
    public static String addAlgorithmAndConcat(ConfigurableProvider provider, String key, String className,
            String first, String second) {
        provider.addAlgorithm(key, className);
        return first + second;
    }

    @Override
    public double evaluateCurve(double v) {
        return v;
    }

    @Override
    public Object create(ServiceLocator locator) {
        return FirebaseSessionsRegistrar.d(locator);
    }
}
