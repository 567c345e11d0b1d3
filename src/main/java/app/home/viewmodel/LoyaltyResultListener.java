/*
 * Handles a fragment result for HomeFragment by opening LoyaltyFragment, tagged LOYALTY, when the
 * result bundle asks for it.
 */
package app.home.viewmodel;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.loyalty2.LoyaltyFragment;
import ui.base2.BaseDialogFragment;

public final class LoyaltyResultListener implements Function2 {
    public final HomeFragment fragment;

    public LoyaltyResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String result = bundle.getString("result");
        // Only an exact LOYALTY string under the result key opens the screen; a missing key or any
        // other string changes nothing, and the request key is never read.
        if (result != null && result.equals("LOYALTY")) {
            this.fragment.showFragment(new LoyaltyFragment(), "LOYALTY");
            unit = Unit.INSTANCE;
        } else {
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
