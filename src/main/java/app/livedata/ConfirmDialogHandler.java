/*
 * Turns each DialogCommand into a confirm dialog on the given activity. A Show command builds a
 * PlainMessageDialog from the command's builder and shows it under a fixed tag, and any other
 * command dismisses the dialog that holds that tag. Both paths first dismiss the progress dialog,
 * so the progress indicator is cleared before the outcome appears.
 */
package app.livedata;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.extensions.FragmentExtensionsKt;
import app.ui.feedback.DialogCommand;
import dialog2.DialogListener;
import app.dialog2.DialogStateHolder;
import clicks.PlainMessageDialog;

public final class ConfirmDialogHandler implements Function1 {
    public final FragmentActivity activity;
    public final ResultLiveData viewModel;

    public ConfirmDialogHandler(FragmentActivity fragmentActivity, ResultLiveData resultLiveData) {
        this.activity = fragmentActivity;
        this.viewModel = resultLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogCommand dialogCommand = (DialogCommand) obj;
        // Without this check a null command would fail both instanceof tests and quietly dismiss
        // the dialog; here it throws instead.
        Intrinsics.checkNotNull(dialogCommand, "it");
        FragmentActivity fragmentActivity = this.activity;
        FragmentExtensionsKt.dismissProgressDialog(fragmentActivity);
        if (dialogCommand instanceof DialogCommand.Show) {
            // A command that arrives while the activity is finishing or destroyed is dropped
            // rather than shown.
            if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                DialogStateHolder stateHolder = (DialogStateHolder) this.viewModel.getLazySource().getValue();
                DialogCommand.Show showBuilder = (DialogCommand.Show) dialogCommand;
                stateHolder.getClass();
                DialogStateHolder.DialogStateData builder = showBuilder.getBuilder();
                PlainMessageDialog dialog = new PlainMessageDialog();
                DialogListener listener = builder.getExtras().getListener();
                dialog.listener = listener;
                // Plain values go into the fragment arguments under fixed keys, which the fragment
                // manager keeps if it recreates the dialog; the listener above is held only on
                // this instance.
                Bundle bundle = new Bundle();
                bundle.putBoolean("cancelable", builder.getCancelable());
                bundle.putBoolean("outsideTouch", builder.getOutsideTouch());
                bundle.putInt("iconRes", builder.getIconRes());
                bundle.putInt("tintRes", builder.getTintRes());
                bundle.putString("title", builder.getTitle());
                bundle.putString("text", builder.getText());
                bundle.putParcelable("positiveButton", builder.getPositiveButton());
                bundle.putParcelable("negativeButton", builder.getNegativeButton());
                dialog.setArguments(bundle);
                // Cancelable is applied directly to the DialogFragment as well as stored as an
                // argument.
                dialog.setCancelable(builder.getCancelable());
                dialog.show(fragmentActivity.getSupportFragmentManager(), "com.lorvonix.dialog.ConfirmDialog");
            }
        } else {
            FragmentExtensionsKt.dismissDialogByTag(fragmentActivity, "com.lorvonix.dialog.ConfirmDialog");
        }
        // Unit is the empty result expected of a Kotlin one-argument function.
        return Unit.INSTANCE;
    }
}
