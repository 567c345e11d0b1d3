/*
 * Applies a smart-route status result to HomeFragment's binding. The route selection layout shows
 * only when "smart_route_status" is true. The count badge shows the remaining count only when that
 * count is above zero.
 */
package app.home.viewmodel;

import android.os.Bundle;
import android.view.View;

import app.binding.HomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SmartRouteStatusListener implements Function2 {
    public final HomeFragment fragment;

    public SmartRouteStatusListener(HomeFragment host) {
        this.fragment = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String requestKey = (String) p1;
        Bundle bundle = (Bundle) p2;
        Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        boolean isSmartRouteEnabled = bundle.getBoolean("smart_route_status", false);
        // getInt returns 0 when the key is absent, which hides the badge.
        int remainingCount = bundle.getInt("smart_route_remaining_count");
        HomeFragment host = this.fragment;
        View layoutRouteSelection = ((HomeBinding) host.getBinding()).layoutRouteSelection;
        Intrinsics.checkNotNullExpressionValue(layoutRouteSelection, "layoutRouteSelection");
        // A disabled layout is GONE, so it takes up no space.
        layoutRouteSelection.setVisibility(isSmartRouteEnabled ? View.VISIBLE : View.GONE);
        // Example: a count of 3 makes the badge visible with the text "3", while 0 or a negative
        // count sets it to GONE.
        if (remainingCount > 0) {
            View textRouteSelectionCount = ((HomeBinding) host.getBinding()).textRouteSelectionCount;
            Intrinsics.checkNotNullExpressionValue(textRouteSelectionCount, "textRouteSelectionCount");
            // Visibility is set before the text, so a badge that an earlier result hid is shown
            // again with the new count.
            textRouteSelectionCount.setVisibility(View.VISIBLE);
            ((HomeBinding) host.getBinding()).textRouteSelectionCount.setText(String.valueOf(remainingCount));
        } else {
            View textRouteSelectionCount2 = ((HomeBinding) host.getBinding()).textRouteSelectionCount;
            Intrinsics.checkNotNullExpressionValue(textRouteSelectionCount2, "textRouteSelectionCount");
            textRouteSelectionCount2.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
