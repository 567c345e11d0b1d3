/*
 * Activity-result callback with two uses, picked by type. For type 0 it handles a SplashActivity
 * result: after RESULT_OK it checks the location permission state, and otherwise it tells the view
 * model that permission was denied. For any other type it hands a picked document Uri to the
 * DocumentInfoFragment's view model to prepare an upload.
 */
package app.splash;

import android.app.Activity;
import android.net.Uri;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callbacks2.DocumentInfoFragment;
import app.overlay.LocationPermission;

import com.lorvonix.ui.splash.SplashActivity;

public final class SplashResultCallback implements ActivityResultCallback {

       // 0 - SplashActivity, otherwise DocumentInfoFragment
    public final Object host;

    public SplashResultCallback(final Object host, int type) {
        this.host = host;
        this.type = type;
    }

    public final int type;

@Override
public final void onActivityResult(Object result) {
    switch (type) {
        case 0 : {
            ActivityResult activityResult = (ActivityResult) result ;

            final SplashActivity activity = (SplashActivity) host;

            // Any code other than RESULT_OK, cancel included, reports denial to the view model.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // State ordinal 0 moves on to the notification request; every other state reopens
                // the permission dialog for that state.
                LocationPermission state = activity.permissionOperator.locationPermission();

                // branch indices come from the Kotlin when-mapping table
                switch (state.ordinal() + 1) {
                    case 1:
                        activity.requestNotificationPermission();
                        break;
                    default:
                        activity.showPermissionDialog(state);
                        break;
                }
            } else {
                activity.getViewModel().onPermissionDenied();
            }

            return;
        }
        default: {
            Uri uri = (Uri) result;

            // A null Uri is ignored, and nothing is prepared for upload.
            if (uri != null) {
                ((DocumentInfoFragment) host).viewModel().prepareUpload(uri);
            }
            return;
        }
    }
    }
}
