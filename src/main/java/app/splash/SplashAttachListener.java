package app.splash;

import android.content.Context;

import com.lorvonix.ui.splash.SplashActivity;

public final class SplashAttachListener implements I.b_2 {
    public final BaseSplashActivity host;

    public SplashAttachListener(final BaseSplashActivity host) {
        this.host = host;
    }

    @Override
    public final void a(Context context) {
        SplashInjector injector;

        // This shares the activity's injected flag, so the first attach injects and later calls do
        // nothing.
        if (!host.injected) {
            host.injected = true;
            injector = (SplashInjector) host.g();
            injector.inject((SplashActivity) host);
        }
    }
}
