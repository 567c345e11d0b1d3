/*
 * Works out the runtime permissions the camera flow needs, asks for any missing ones through a
 * fragment, and reports the outcome to a PermissionHandleCallback. Instances come from init, which
 * rejects a null activity or callback. requestPermission either reports success at once or starts
 * the system request under code 200. That answer reaches the callback only when the host passes
 * the fragment's onRequestPermissionsResult arguments into this class's method of the same name.
 * After a denial, showAlertDialog offers to open the app's system settings page.
 */
package ai.amani.base.util;

import static android.content.Intent.CATEGORY_DEFAULT;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ai.amani.R;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

import listeners.ResourceColorResolver;

@Instrumented
public final class PermissionHandler {
    public static final String TAG = "PermissionHandler";

    public final Activity activity;
    public final Boolean locationEnabled;
    public static final int REQUEST_PERMISSION_CODE = 200;
    public static final Companion Companion = new Companion(null);

    public final PermissionHandleCallback callback;

    /**
     * The marker argument is ignored; init passes null for it.
     */
    public PermissionHandler(Activity activity, PermissionHandleCallback callback, Boolean locationEnabled, DefaultConstructorMarker marker) {
        this.activity = activity;
        this.callback = callback;
        this.locationEnabled = locationEnabled;
    }

    public final ArrayList<String> getPermissions() {

        // Camera is always requested. Example: with locationEnabled TRUE on API 28 the list is
        // camera, coarse location, fine location, read storage and write storage; with null or
        // FALSE on API 29 or later it is camera alone.
        ArrayList<String> list = CollectionsKt.arrayListOf(new String[]{Manifest.permission.CAMERA});

        // A null locationEnabled counts as false; checking for null first avoids an unboxing
        // failure.
        if(locationEnabled != null){
            if(locationEnabled)
            {
                list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }

        // Storage permissions are added only up to Android 9 (API 28).
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return list;
    }

    /**
     * Stops at the first permission that is not granted. Because the list always holds camera, the
     * loop runs at least once, so a null activity fails the check there instead of returning true.
     */
    public final boolean hasPermission(Activity activity) {
        for (String permission : getPermissions()) {
            Intrinsics.checkNotNull(activity);
            if (ResourceColorResolver.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        // Results for other request codes are ignored, and no callback fires.
        if (REQUEST_PERMISSION_CODE == requestCode) {
            // An empty result array is reported as a denial with an empty list.
            if (grantResults.length <= 0) {
                LogInstrumentation.d(TAG, "Permissions are denied");
                this.callback.permissionDenied(CollectionsKt.emptyList());
                return;
            }

            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();

            // Relies on permissions and grantResults being parallel arrays. Example: [CAMERA,
            // FINE_LOCATION] with [GRANTED, DENIED] gives denied = [FINE_LOCATION], and only
            // permissionDenied is called.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied.add(permissions[i]);
                } else {
                    granted.add(permissions[i]);
                }
            }
            // A partial grant is treated as a denial, because granted names are passed on only
            // when nothing was denied.
            if (denied.isEmpty()) {
                this.callback.permissionGranted(granted);
            } else {
                LogInstrumentation.d(TAG, "Permissions are denied");
                this.callback.permissionDenied(denied);
            }
        }
    }

    /**
     * Opens this app's details page in system settings; a null activity does nothing.
     */
    public final void openPermissionSettings(Activity activity) {

        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        intent.addCategory(CATEGORY_DEFAULT);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public final void requestPermission(Fragment requireFragment ) {
        Intrinsics.checkNotNullParameter(requireFragment, "requireFragment");
        // Checks against the stored activity, not the fragment's. When every permission is held,
        // the callback fires at once with the full list and no system dialog appears.
        if (this.hasPermission(activity)) {
            this.callback.permissionGranted(getPermissions());
        } else {
            requireFragment.requestPermissions(getPermissions().toArray(new String[0]),
                    REQUEST_PERMISSION_CODE);
        }
    }

    public static final PermissionHandler init(Activity activity, PermissionHandleCallback callback,Boolean locationEnabled ) {
        return Companion.init(activity, callback, locationEnabled);
    }

    public interface PermissionHandleCallback {
        void permissionDenied(List<String> list);

        void permissionGranted(List<String> list);
    }

    /**
     * Posts the dialog to the UI thread, so this method may be called from any thread.
     */
    public final void showAlertDialog() {
        activity.runOnUiThread(() -> PermissionHandler.showSettingsDialog(PermissionHandler.this));
    }

    /**
     * Builds a cancelable dialog: the positive button opens the settings page and closes the
     * dialog, and the negative button only closes it.
     */
    public static final void showSettingsDialog(PermissionHandler permissionHandler) {
        Intrinsics.checkNotNullParameter(permissionHandler, "this$0");

        AlertDialog.Builder builder = new AlertDialog.Builder(permissionHandler.activity);
        builder.setTitle(permissionHandler.activity.getString(R.string.permission_denied));
        builder.setMessage(permissionHandler.activity.getString(R.string.please_change_permission_settings));
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.action_settings, (dialog, which) -> openSettingsOnClick(permissionHandler, dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> cancelOnClick(dialog, which));
        builder.create().show();
    }

    public static final void openSettingsOnClick(PermissionHandler permissionHandler, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(permissionHandler, "this$0");
        permissionHandler.openPermissionSettings(permissionHandler.activity);
        dialog.cancel();
    }

    public static final void cancelOnClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Holds the factory that the static init delegates to.
     */
    public static final class Companion {
        public Companion() {
        }

        public final PermissionHandler init(Activity activity, PermissionHandleCallback callback, Boolean locationEnabled) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return new PermissionHandler(activity, callback,locationEnabled, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
