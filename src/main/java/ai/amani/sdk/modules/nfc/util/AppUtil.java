/*
 * Builds and immediately shows an Android alert dialog from plain strings, adding only the buttons
 * whose labels are non-empty; the short overload produces a single-button dialog by passing null
 * for the other two labels.
 */
package ai.amani.sdk.modules.nfc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AppUtil {

    /**
     * One listener serves every button, so it must tell them apart by the which argument, such as
     * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE; with all three labels null or empty the
     * dialog has no buttons.
     */
    public static void showAlertDialog(Activity activity,
                                       String title,
                                       String message,
                                       String yesButtonText,
                                       String noButtonText,
                                       String neutralButtonText,
                                       boolean isCancelable,
                                       DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable);

        // A null or empty label leaves that button out entirely, rather than showing a blank one.
        if (yesButtonText != null && !yesButtonText.isEmpty()) {
            alertDialog.setPositiveButton(yesButtonText, clickListener);
        }

        if (noButtonText != null && !noButtonText.isEmpty()) {
            alertDialog.setNegativeButton(noButtonText, clickListener);
        }

        if (neutralButtonText != null && !neutralButtonText.isEmpty()) {
            alertDialog.setNeutralButton(neutralButtonText, clickListener);
        }

        alertDialog.show();
    }

    /**
     * Passing null for the negative and neutral labels means only the positive button can appear.
     */
    public static void showAlertDialog(Activity activity,
                                       String title,
                                       String message,
                                       String yesButtonText,
                                       boolean isCancelable,
                                       DialogInterface.OnClickListener clickListener) {
        showAlertDialog(activity, title, message, yesButtonText, null, null, isCancelable, clickListener);
    }
}
