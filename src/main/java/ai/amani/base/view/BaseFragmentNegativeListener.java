/*
 * Handles a dialog's negative button: it dismisses the dialog, then forwards the click to the
 * fragment's action callback when one was given.
 */
package ai.amani.base.view;

import android.content.DialogInterface;

public final class BaseFragmentNegativeListener implements DialogInterface.OnClickListener {
    public final BaseFragment.ActionCallback callback;

    public BaseFragmentNegativeListener(BaseFragment.ActionCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // With a null callback the click only dismisses the dialog.
        if (callback != null)
            callback.onNegativeBtnClick();
    }
}
