/*
 * Returns the platform's permission-check result codes for the camera and media-location
 * permissions of a given context, without requesting either.
 */
package ai.amani.lib_image_cropper;

import android.Manifest;
import android.content.Context;

public final class PermissionChecks {

    public static int getCameraPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA);
    }

    public static int getMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }
}
