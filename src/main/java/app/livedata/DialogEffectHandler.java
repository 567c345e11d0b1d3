/*
 * Handles snackbar-style commands by showing or dismissing dialog fragments on an activity, using
 * two factories held by the BottomSheetManager. A Show command picks a factory by its priority
 * flag. It first dismisses a visible dialog of the matching type already under the same tag, then
 * shows the new fragment under that tag. A Dismiss command closes the dialog with its tag, and any
 * other command type throws. The progress dialog is cleared before any of this.
 */
package app.livedata;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.extensions.FragmentExtensionsKt;
import app.ui.feedback.SnackbarCommand;
import app.dialog2.DialogFactory;
import app.dialog2.SimpleDialogFactory;
import clicks.CardDialog;
import clicks.SpannableMessageDialog;

import kotlin.NoWhenBranchMatchedException;

public final class DialogEffectHandler implements Function1 {
    public final BottomSheetManager states;
    public final FragmentActivity activity;

    public DialogEffectHandler(BottomSheetManager bottomSheetManager, FragmentActivity fragmentActivity) {
        this.states = bottomSheetManager;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SnackbarCommand snackbarCommand = (SnackbarCommand) obj;
        // A null command is rejected here by name, ahead of the branch checks that would otherwise
        // end in NoWhenBranchMatchedException.
        Intrinsics.checkNotNull(snackbarCommand, "it");
        BottomSheetManager bottomSheetManager = this.states;
        bottomSheetManager.getClass();
        FragmentActivity fragmentActivity = this.activity;
        FragmentExtensionsKt.dismissProgressDialog(fragmentActivity);
        if (snackbarCommand instanceof SnackbarCommand.Show) {
            // Nothing is shown once the activity is finishing or destroyed; the command is simply
            // dropped.
            if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                SnackbarCommand.Show show = (SnackbarCommand.Show) snackbarCommand;
                DialogFactory.DialogBuilder dialogBuilder = show.builder;
                String tag = show.tag;
                boolean hasPriority = show.hasPriority;
                DialogFragment dialogFragment = null;
                // Priority dialogs come from simpleFactory and replace a CardDialog under the tag;
                // other dialogs come from dialogFactory and replace a SpannableMessageDialog. The
                // two branches are exclusive, so dialogFragment is assigned exactly once before it
                // is shown.
                if (hasPriority) {
                    Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
                    // A fragment under this tag of any other type is left alone rather than
                    // dismissed.
                    if (!(fragment instanceof CardDialog)) {
                        fragment = null;
                    }
                    CardDialog cardDialog = (CardDialog) fragment;
                    if (cardDialog != null) {
                        Dialog dialog = cardDialog.getDialog();
                        // Only a dialog still on screen is dismissed; a fragment with no Dialog,
                        // or one already hidden, is skipped.
                        if (dialog != null && dialog.isShowing()) {
                            cardDialog.dismiss();
                        }
                    }
                    dialogFragment = ((SimpleDialogFactory) bottomSheetManager.simpleFactory.getValue()).createDialog(dialogBuilder);
                }
                if (!hasPriority) {
                    Fragment fragment2 = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
                    // Same type filter as the priority branch, but for SpannableMessageDialog, so
                    // a CardDialog under this tag stays.
                    if (!(fragment2 instanceof SpannableMessageDialog)) {
                        fragment2 = null;
                    }
                    SpannableMessageDialog spannableMessageDialog = (SpannableMessageDialog) fragment2;
                    if (spannableMessageDialog != null) {
                        Dialog dialog2 = spannableMessageDialog.getDialog();
                        if (dialog2 != null && dialog2.isShowing()) {
                            spannableMessageDialog.dismiss();
                        }
                    }
                    dialogFragment = ((DialogFactory) bottomSheetManager.dialogFactory.getValue()).createDialog(dialogBuilder);
                }
                // The new fragment reuses the tag that was just checked, so a later Show or
                // Dismiss with the same tag finds it.
                dialogFragment.show(fragmentActivity.getSupportFragmentManager(), tag);
            }
        } else if (!(snackbarCommand instanceof SnackbarCommand.Dismiss)) {
            throw new NoWhenBranchMatchedException();
        } else {
            // Dismiss closes the dialog registered under the command's own tag.
            FragmentExtensionsKt.dismissDialogByTag(fragmentActivity, ((SnackbarCommand.Dismiss) snackbarCommand).tag);
        }
        return Unit.INSTANCE;
    }
}
