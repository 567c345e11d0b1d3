package app.splash;

import ai.amani.sdk.modules.config.app.AppConfig;
import ai.amani.sdk.modules.config.app.AppConfig$c;

import app.overlay.LocationPermission;

import com.lorvonix.ui.splash.SplashActivity;

/**
 * One object serves two roles. For a, activity must be a SplashActivity; for accept, an
 * AppConfig$c. A mismatch fails the cast.
 */
public final class SplashEventHandler implements J.b_2, wi.f, x0.b_2.a_2 {

     // SplashActivity for activity results, AppConfig callback for accept
    public final Object activity;

    public SplashEventHandler(final Object activity) {
        this.activity = activity;
    }

    @Override
    public void a(final Object obj) {
        final SplashActivity $this$isGranted = (SplashActivity) activity;

        // The result argument is ignored, and the current location permission decides the next
        // step.
        LocationPermission currentState = $this$isGranted.permissionOperator.locationPermission();

        // branch indices come from the Kotlin when-mapping table
        switch (SplashActivity.WhenMappings.$EnumSwitchMapping$0[currentState.ordinal()]) {
            // Case 2 shows the dialog again; other states go on to notification permission.
            case 2:
                $this$isGranted.showPermissionDialog(currentState);
                break;
            default:
                $this$isGranted.requestNotificationPermission();
                break;
        }
    }

    @Override
    public void accept(final Object o) {
        AppConfig.b((AppConfig$c) activity, o);
    }
}
