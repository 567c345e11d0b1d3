/*
 * Context-available callback that injects a SplashActivity's members the first time a context is
 * available, using the host's generated component cast to SplashInjector.
 */
package app.splash;

import android.content.Context;

import com.lorvonix.ui.splash.SplashActivity;
import splash.SplashBaseActivity;

public final class SplashAttachListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SplashBaseActivity host;

    public SplashAttachListener(final SplashBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SplashInjector injector;

        // The injected flag on the host stops repeat callbacks from injecting twice. The host must
        // be a SplashActivity, or the cast fails.
        if (!host.injected) {
            host.injected = true;
            injector = (SplashInjector) host.generatedComponent();
            injector.inject((SplashActivity) host);
        }
    }
}
