/*
 * Reacts to a fragment result. When the bundle's "showEnlightenmentPopUp" flag is true, it asks
 * the host's view model to show a confirm dialog whose callback is a FragmentActionCallback built
 * from the host with the code 3. Otherwise it does nothing.
 */
package app.home.viewmodel;

import android.os.Bundle;

import mirinia.FragmentActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EnlightenmentPopupListener implements Function2 {
    public final HomeFragment fragment;

    public EnlightenmentPopupListener(HomeFragment host) {
        this.fragment = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String requestKey = (String) p1;
        Bundle bundle = (Bundle) p2;
        Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing key counts as false.
        if (bundle.getBoolean("showEnlightenmentPopUp", false)) {
            HomeFragment host = this.fragment;
            host.getViewModel().showConfirmDialog(new FragmentActionCallback(host, 3));
        }
        return Unit.INSTANCE;
    }
}
