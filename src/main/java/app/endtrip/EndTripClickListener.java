/*
 * Starts the card-terminal payment when the end-trip view is clicked. It reads the trip id and the
 * app version code, then stops if the view model reports the trip as not paid. Otherwise it clears
 * the fee-change error, recomputes the total, sets the POS payment type and takes a fee snapshot.
 * The snapshot feeds a validation coroutine started through executeWithDefaults. On success a
 * payment coroutine runs with the trip id and version code, and failures go to the error handler.
 */
package app.endtrip;

import android.content.Context;
import android.view.View;

import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.lorvonix.data.model.entity.EndTripFeeModel;
import com.lorvonix.domain.model.TripPaymentType;
import com.lorvonix.domain.model.parammodel.ValidateTripParamModel;
import com.lorvonix.domain.model.uimodel.EndTripUIModel;

public final class EndTripClickListener implements View.OnClickListener {

    /**
     * The captured owner class instance.
     */
    public final EndTripFragment fragment;

    /**
     * The captured data item.
     */
    public final EndTripUIModel model;

    /**
     * Creates a new anonymous lambda instance.
     * @param fragment the captured owner class instance.
     * @param model the captured data item.
     */
    public EndTripClickListener(EndTripFragment fragment, EndTripUIModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        EndTripFragment owner = this.fragment;
        EndTripViewModel endTripViewModel = owner.getViewModel();
        String tripId = this.model.getId();
        Context context = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        long appVersionCode = GenericExtensionsKt.getAppVersionCode(context);
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        // Only an explicit false stops the click; a null state value lets the payment flow go on.
        if (Intrinsics.areEqual(endTripViewModel.isTripPaidState().getValue(), Boolean.FALSE)) {
            return;
        }
        GenericExtensionsKt.postSuccess(endTripViewModel.getChangeFeeErrorState(), Boolean.FALSE);
        endTripViewModel.updateTotalFee();
        // The payment type is set on the shared trip manager before the snapshot is built.
        endTripViewModel.getTripManager().setPaymentType(TripPaymentType.BITAKSIPOS);
        EndTripFeeModel endTripFeeModel = endTripViewModel.buildEndTripFeeModel();
        PelneLinValidateFeeCoroutine action = new PelneLinValidateFeeCoroutine(endTripViewModel, new ValidateTripParamModel(endTripFeeModel.getTaximeterFee(), endTripFeeModel.getExtras(), tripId, endTripFeeModel.getTollFees()));
        PelneLinPaymentCoroutine onSuccess = new PelneLinPaymentCoroutine(endTripViewModel, tripId, appVersionCode);
        PelneLinErrorHandler onError = new PelneLinErrorHandler(endTripViewModel);
        // The mask 24 is 8 plus 16, bits 3 and 4, which are the last two parameters after the
        // action and both handlers. So the null and false passed here are replaced by the
        // function's own defaults.
        ExecuteExtensionsKt.executeWithDefaults$default(endTripViewModel, action, onSuccess, onError, null, false, 24);
    }
}
