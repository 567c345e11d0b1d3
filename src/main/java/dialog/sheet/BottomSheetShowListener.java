/*
 * Runs the host's setupBehavior only once the bottom sheet is actually shown. It passes the dialog
 * captured at construction, not the DialogInterface argument.
 */
package dialog.sheet;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final BaseBottomSheetDialog host;

    public BottomSheetShowListener(BaseBottomSheetDialog baseBottomSheetDialog, BottomSheetDialog bottomSheetDialog) {
        this.host = baseBottomSheetDialog;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The cast back always succeeds, because the final field is set only from a
        // BottomSheetDialog constructor argument.
        this.host.setupBehavior((BottomSheetDialog) this.dialog);
    }
}
