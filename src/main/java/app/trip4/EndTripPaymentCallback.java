/*
 * Serves as a one-argument callback with two behaviours picked by kind. Kind 0 sends a toggled
 * boolean for the captured preference key to the DocumentUploadFragment's view model. Any other
 * kind handles a PaymentAction from a PaymentViewModel by showing, updating or dismissing the
 * payment dialog in the captured activity. That dialog is always looked up under the same fragment
 * tag.
 */
package app.trip4;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import endtrip.PaymentDialog;
import app.extensions.FragmentExtensionsKt;
import kotlin.jvm.functions.Function1;
import payment.PaymentAction;
import paymentflow.PaymentViewModel;
import paymentstate.PaymentDialogState;

/** @noinspection ALL*/
public final class EndTripPaymentCallback implements Function1 {
    public final int kind;
    public final Object owner;
    /**
     * Holds the preference key string for kind 0 and the host FragmentActivity otherwise.
     */
    public final Object argument;

    public EndTripPaymentCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment findFragmentByTag;
        int i = this.kind;
        Object obj2 = this.owner;
        Object obj3 = this.argument;
        switch (i) {
            // obj must be a non-null Boolean, because unboxing null throws NullPointerException.
            case 0:
                ((DocumentUploadFragment) obj2).getViewModel().updatePreference((String) obj3, ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            default:
                PaymentAction paymentAction = (PaymentAction) obj;
                Intrinsics.checkNotNullParameter(paymentAction, "it");
                PaymentViewModel paymentViewModel = (PaymentViewModel) obj2;
                // Actions that arrive while the view model is not active are dropped.
                if (!paymentViewModel.active.get()) {
                    return Unit.INSTANCE;
                }
                FragmentActivity activity = (FragmentActivity) obj3;
                // No dialog transaction is made on a finishing or destroyed activity.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return Unit.INSTANCE;
                }
                if (paymentAction instanceof PaymentAction.ShowPaymentDialog) {
                    DialogFragment dialogFragment = null;
                    findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag("com.lorvonix.ui.trip.endtrip.dialog.PaymentDialog");
                    // A fragment under the tag that is not a DialogFragment counts as absent, so a
                    // new dialog is shown.
                    if (findFragmentByTag instanceof DialogFragment) {
                        dialogFragment = (DialogFragment) findFragmentByTag;
                    }
                    if (dialogFragment != null) {
                        // When a dialog is already showing, only its cancellable setting is
                        // refreshed, and its title and callbacks stay as first set.
                        dialogFragment.setCancelable(((PaymentAction.ShowPaymentDialog) paymentAction).builder.cancellable);
                    } else {
                        PaymentDialogState paymentDialogState = (PaymentDialogState) paymentViewModel.paymentDialog.getValue();
                        PaymentDialogState.Builder builder = ((PaymentAction.ShowPaymentDialog) paymentAction).builder;
                        PaymentDialog paymentDialog = new PaymentDialog();
                        // The callbacks go on the dialog as fields, while the cancellable,
                        // outside-touch and title values go into the arguments bundle.
                        paymentDialog.primaryCallback = builder.primaryCallback;
                        paymentDialog.secondaryCallback = builder.secondaryCallback;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("CANCELLABLE", builder.cancellable);
                        bundle.putBoolean("OUTSIDE_TOUCH", builder.outsideTouch);
                        bundle.putString("TITLE", builder.title);
                        paymentDialog.setArguments(bundle);
                        paymentDialog.setCancelable(builder.cancellable);
                        paymentDialog.show(activity.getSupportFragmentManager(), "com.lorvonix.ui.trip.endtrip.dialog.PaymentDialog");
                    }
                } else {
                    // Any action other than ShowPaymentDialog dismisses the dialog found under the
                    // tag.
                    FragmentExtensionsKt.dismissDialogByTag(activity, "com.lorvonix.ui.trip.endtrip.dialog.PaymentDialog");
                }
                return Unit.INSTANCE;
        }
    }
}
