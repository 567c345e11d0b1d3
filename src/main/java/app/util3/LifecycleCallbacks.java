/*
 * Three lifecycle hooks an implementer receives: reset, start and stop.
 */
package app.util3;

public interface LifecycleCallbacks {
    void onReset();

    void onStart();

    void onStop();
}
