/*
 * Handles a view click by moving the home map to the BonusFlag given at construction. The flag's
 * latitude and longitude are copied into a new GeoLocation, and a flag without a location also
 * sends null.
 */
package app.home.viewmodel;

import android.view.View;

import bonus.flags.BonusFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RouteSelectionClickListener implements Function1 {
    public final HomeFragment fragment;
    public final BonusFlag bonusFlag;

    public RouteSelectionClickListener(HomeFragment host, BonusFlag bonusFlag) {
        this.fragment = host;
        this.bonusFlag = bonusFlag;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        // The clicked view is only null-checked and is not otherwise used.
        Intrinsics.checkNotNullParameter(view, "it");
        // A null bonusFlag passes a null location to moveMapTo instead of failing.
        this.fragment.getViewModel().moveMapTo(this.bonusFlag != null && this.bonusFlag.getLocation() != null ? new app.location.GeoLocation(this.bonusFlag.getLocation().getLatitude(), this.bonusFlag.getLocation().getLongitude()) : null, Boolean.FALSE, true);
        return Unit.INSTANCE;
    }
}
