package app.permissions;

import com.lorvonix.ui.main.MainActivity;

/**
 * Implemented by the activity component (app.di2.ActivityComponent); the main activity's injecting
 * base casts the component to this type to inject its fields.
 */
public interface PermissionsInjector {
    void injectMain(MainActivity activity);
}
