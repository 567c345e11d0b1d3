/*
 * Handles a (key, bundle) result from the payment popup. When the bundle's argShowPayment flag is
 * true, it hides the soft keyboard and asks the shared view model to show payment.
 */
package app.endtrip;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.extensions.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentPopupResultListener implements Function2 {

    /**
     * The captured owner class instance.
     */
    public final EndTripFragment fragment;

    /**
     * Creates a new anonymous lambda instance.
     * @param fragment the captured owner class instance.
     */
    public PaymentPopupResultListener(EndTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Bundle bundle = (Bundle) p1;
        // The key is null-checked but otherwise ignored.
        Intrinsics.checkNotNullParameter((String) p0, "<unused var>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Bundle.getBoolean gives false for a missing key, so such a result does nothing.
        if (bundle.getBoolean("argShowPayment")) {
            EndTripFragment owner = this.fragment;
            Activity activity = owner.getActivity();
            // Without an activity the keyboard step is skipped, but payment is still shown.
            if (activity != null) {
                View view = activity.getCurrentFocus();
                // When nothing has focus, a new View on the activity is passed to hideKeyboard
                // instead.
                if (view == null) {
                    view = new View(activity);
                }
                ViewExtensionsKt.hideKeyboard(activity, view);
            }
            owner.getSharedViewModel().showPayment();
        }
        return Unit.INSTANCE;
    }
}
