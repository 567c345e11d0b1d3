/*
 * Injection entry point for a SplashActivity, called by SplashAttachListener once a context is
 * available.
 */
package app.splash;

import com.lorvonix.ui.splash.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity splashActivity);
}
