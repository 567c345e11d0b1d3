/*
 * Checks Android runtime permissions and whether a rationale should be shown, using the AndroidX
 * compat helpers.
 */
package ai.amani.sdk.modules.nfc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static final int REQUEST_CODE_MULTIPLE_PERMISSIONS = 100;

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        // A null context, a null or empty permission list, or every permission being granted all
        // return true.
        return true;
    }

    public static boolean showRationale(Activity activity, String permission) {
        if (activity != null && permission != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        // With a null activity or permission, it reports that a rationale should be shown.
        return true;
    }
}
