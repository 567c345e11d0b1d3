/*
 * Click callback for the end-trip button. It logs an analytics event, clears the trip view model's
 * navigation-rejected and payment-pending flags, and opens EndTripFragment with a summary of the
 * current trip.
 */
package app.sytavia;

import android.os.Bundle;
import android.view.View;

import com.lorvonix.domain.model.uimodel.EndTripUIModel;
import com.lorvonix.domain.model.uimodel.SytaViaUIModel;

import app.analytics.Navigator;
import app.bundle.BundleExtensions;
import app.endtrip.EndTripFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EndTripClickAction implements Function1 {
    public final SytaViaFragment fragment;
    public final SytaViaUIModel tripModel;

    public EndTripClickAction(final SytaViaFragment fragment, final SytaViaUIModel tripModel) {
        this.fragment = fragment;
        this.tripModel = tripModel;
    }

    @Override
    public final Object invoke(final Object it) {

        Intrinsics.checkNotNullParameter((View) it, "it");
        SytaViaUIModel model = tripModel;
        Navigator.Defaults.logEvent(fragment.viewModel().analytics, "EndTripClicked");
        TripViewModel vm = fragment.viewModel();
        // Both flags are reset before the end-trip screen is shown, so it starts with neither a
        // rejected navigation nor a pending payment recorded.
        vm.setNavigationRejected(false);
        vm.getTripManager().setPaymentPending(false);
        // The end-trip model takes the trip id, rider name and payment type from the captured trip
        // model; its fourth argument is left null.
        EndTripUIModel endTripModel =
                new EndTripUIModel(model.getId(), model.getRiderName(),
                        model.getPaymentType(), null);
        // The model is passed under the key "activeTrip". showFragment receives the tag
        // "TRIP_END_TRIP" and true, whereas the chat action passes false.
        Bundle args = BundleExtensions.bundleOf(new Pair[]{new Pair("activeTrip",
                endTripModel)});
        fragment.showFragment(new EndTripFragment(), "TRIP_END_TRIP", args, true);
        return Unit.INSTANCE;
    }
}
