/*
 * Shows the region choice message as an AutoHideToast attached to the home screen's
 * autoClickerLayout. A bundle without "ARG_REGION_CHOICE_TOAST_MESSAGE" is ignored.
 */
package app.home.viewmodel;

import android.content.Context;
import android.os.Bundle;

import app.binding.HomeBinding;
import app.binding.ItemRowBinding2;
import cancel.reason.ui.AutoHideToast;

import com.lorvonix.widget.layout.AutoClickerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToastMessageListener implements Function2 {
    public final HomeFragment fragment;

    public ToastMessageListener(HomeFragment host) {
        this.fragment = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String requestKey = (String) p1;
        Bundle bundle = (Bundle) p2;
        Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String message = bundle.getString("ARG_REGION_CHOICE_TOAST_MESSAGE");
        // A missing message ends the handler before any context or view is touched.
        if (message == null) {
            return Unit.INSTANCE;
        }
        HomeFragment host = this.fragment;
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Context context = host.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        AutoHideToast toast = new AutoHideToast(context);
        AutoClickerFrameLayout autoClickerFrameLayout = ((HomeBinding) host.getBinding()).autoClickerLayout;
        Intrinsics.checkNotNullExpressionValue(autoClickerFrameLayout, "autoClickerFrameLayout");
        // createView is called before toast.binding is read. If binding is still null afterwards,
        // the handler throws UninitializedPropertyAccessException instead of showing anything.
        toast.createView(autoClickerFrameLayout);
        ItemRowBinding2 itemRowBinding2 = toast.binding;
        if (itemRowBinding2 != null) {
            itemRowBinding2.label.setText(message);
            // The label text is set before show, so the toast appears with the message already in
            // place.
            toast.show();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // This line is never reached because the call above always throws. The throw is there only
        // to end the method for the compiler.
        throw null;
    }
}
