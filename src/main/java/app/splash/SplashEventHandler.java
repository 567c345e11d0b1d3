package app.splash;

import androidx.activity.result.ActivityResultCallback;

import app.overlay.LocationPermission;

import com.lorvonix.ui.splash.SplashActivity;

/**
 * For onActivityResult, activity must be a SplashActivity; any other object fails the cast.
 */
public final class SplashEventHandler implements ActivityResultCallback {

     // The SplashActivity that gets the activity results
    public final Object activity;

    public SplashEventHandler(final Object activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final Object obj) {
        final SplashActivity splashActivity = (SplashActivity) activity;

        // The result argument is ignored, and the current location permission decides the next
        // step.
        LocationPermission currentState = splashActivity.permissionOperator.locationPermission();

        // branch indices come from the Kotlin when-mapping table
        switch (currentState.ordinal() + 1) {
            // Case 2 shows the dialog again; other states go on to notification permission.
            case 2:
                splashActivity.showPermissionDialog(currentState);
                break;
            default:
                splashActivity.requestNotificationPermission();
                break;
        }
    }
}
