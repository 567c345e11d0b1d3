/*
 * Wraps a root detector for the given context and reports whether the device appears rooted.
 */
package ai.amani.base.utility;

import rootcheck.RootDetector;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public final class RootedDeviceChecker {

    public static final Companion Companion = new Companion();
    public final Context context;

    public RootedDeviceChecker(Context context) {
        this.context = context;
    }

    /**
     * Any exception from creating or querying the detector is logged and reported as not rooted,
     * so a false result does not by itself prove the device is unrooted.
     */
    public final boolean check() {
        boolean rooted = false;
        try {
            RootDetector jScanner = new RootDetector(context);
            rooted = jScanner.isRooted();
        } catch (Exception e) {
            LogInstrumentation.e("RootedDeviceChecker", "Existing error while checking rooted or not: " + e);
        }
        return rooted;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
