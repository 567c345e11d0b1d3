package perf.startup;

import com.google.firebase.FirebaseApp;

/**
 * Resolves the performance component once the app is ready and warns when
 * FirebaseApp has not been initialized yet.
 */
public final class PerfInitCallback implements l9.a_2.a_3
{
    public static final o9.a_2 logger = o9.a_2.d();

    @Override
    public final void a()
    {
        try
        {
            o9.a_2 holderLogger = PerfConfigHolder.logger;
            // A failed lookup throws IllegalStateException, which is only logged, so startup
            // continues without performance metrics.
            PerfConfigHolder configHolder = FirebaseApp.c().b(PerfConfigHolder.class);

        } catch (IllegalStateException e)
        {
            logger.g("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", new Object[] {e});
        }
    }
}
