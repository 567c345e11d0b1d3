package app.launcher;

import com.lorvonix.ui.deeplink.DeepLinkActivity;

/**
 * Implemented by the activity component; app.deeplink.BaseActivity casts the generated component
 * to it to inject the deep link activity.
 */
public interface LauncherInjector {
    void injectDeepLink(DeepLinkActivity activity);
}
