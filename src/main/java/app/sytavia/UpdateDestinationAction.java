/*
 * Fragment-result listener that changes the destination of the active trip. It reads the trip from
 * the fragment's own arguments and the chosen location from the result bundle. It then logs an
 * analytics event and runs an UpdateDestination request with separate completion and failure
 * callbacks, all bound to the trip view model. If the fragment has no arguments, no trip model or
 * no location in the result, it returns Unit without doing anything.
 */
package app.sytavia;

import android.os.Bundle;

import com.lorvonix.domain.model.uimodel.SytaViaUIModel;

import java.util.Map;

import kotlin.collections.MapsKt;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import app.location2.LatLon;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDestinationAction implements Function2 {
    public final SytaViaFragment fragment;

    public UpdateDestinationAction(final SytaViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object requestKey, final Object result) {
        String key = (String) requestKey;
        Bundle bundle = (Bundle) result;
        // The request key is only null-checked; everything used comes from the result bundle.
        Intrinsics.checkNotNullParameter(key, "<unused var>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        SytaViaFragment f = fragment;

        final Bundle b = f.getArguments();
        if (b != null) {
            Object t = b.getParcelable("activeTrip");
            // Any value that is not a SytaViaUIModel, including a missing one, is treated as
            // having no active trip.
            if (!(t instanceof SytaViaUIModel)) {
                t = null;
            }

            final SytaViaUIModel tripModel = (SytaViaUIModel) t;
            if (tripModel != null) {
                t = bundle.getParcelable("searchResultLocation");
                // A result without a LatLon under "searchResultLocation" ends the call at this
                // point, with no event logged and no request made.
                if (!(t instanceof LatLon)) {
                    t = null;
                }

                final LatLon newLocation = (LatLon) t;
                if (newLocation == null) {
                    return Unit.INSTANCE;
                }

                // A missing "callAddress" passes through orEmpty before being used in both the
                // analytics event and the request.
                final String callAddress =
                        GenericExtensionsKt.orEmpty(bundle.getString("callAddress"));
                final TripViewModel vm = f.viewModel();
                final String id = tripModel.getId();

                Intrinsics.checkNotNullParameter(id, "tripId");
                Pair[] entries = new Pair[2];
                entries[0] = new Pair("address", callAddress);
                // The location is logged as its coordinate string, passed through orEmpty in the
                // same way as the address.
                entries[1] = new Pair("location",
                        GenericExtensionsKt.orEmpty(GenericExtensionsKt
                                .toCoordinateString(newLocation)));
                Map params = MapsKt.mapOf(entries);
                vm.analytics.logEvent("UpdateTripDestination", params);
                // The request carries the trip id, the address and the new location. The
                // completion and failure callbacks each hold the same view model, so results are
                // applied to it.
                ExecuteExtensionsKt.executeWithDefaults(vm,
                        new UpdateDestination(vm, id, callAddress, newLocation),
                        new UpdateDestinationCompletion(vm),
                        new UpdateDestinationFailure(vm),
                        null, false, 24);
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
