package app.home.viewmodel;

import android.view.View;

import bonus.flags.BonusFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that moves the map to the location of the bonus flag captured when the listener
 * was created.
 */
public final class RouteSelectionClickListener implements Function1 {
    public final HomeFragment this$0;
    public final BonusFlag p$0;

    public RouteSelectionClickListener(HomeFragment host, BonusFlag bonusFlag) {
        this.this$0 = host;
        this.p$0 = bonusFlag;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "it");
        // A null p$0 passes a null location to moveMapTo instead of failing.
        this.this$0.getViewModel().moveMapTo(this.p$0 != null && this.p$0.getLocation() != null ? new app.location.GeoLocation(this.p$0.getLocation().getLatitude(), this.p$0.getLocation().getLongitude()) : null, Boolean.FALSE, true);
        return Unit.INSTANCE;
    }
}
