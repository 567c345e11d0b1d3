package app.di2;

import com.lorvonix.DaltaRixDriverApp;

/**
 * ViewComponentBase lists this interface, so its concrete subclass must provide inject for
 * DaltaRixDriverApp.
 */
public interface AppInjector {
    void inject(DaltaRixDriverApp app);
}
