/*
 * Submits the fees at the end of a trip, taking a fee snapshot and the toll road list from the
 * view model. If the trip is not yet finalized, it logs a payment analytics event and runs the
 * finalize call. Otherwise it runs the fee-change job with identical parameters and logs nothing.
 * Each request has its own success and error handler, and both start through executeWithDefaults
 * with the same defaults mask.
 */
package app.endtrip;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.extensions.ExecuteExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.lorvonix.data.model.entity.EndTripFeeModel;
import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel;

import java.util.ArrayList;

public final class FinalizeTripAction implements Function0 {

    /**
     * The captured owner class instance.
     */
    public final EndTripViewModel viewModel;

    /**
     * The captured data item.
     */
    public final String tripId;

    /**
     * Creates a new anonymous lambda instance.
     * @param viewModel the captured owner class instance.
     * @param tripId the captured data item.
     */
    public FinalizeTripAction(EndTripViewModel viewModel, String tripId) {
        this.viewModel = viewModel;
        this.tripId = tripId;
    }

    @Override
    public final Object invoke() {
        EndTripViewModel owner = this.viewModel;
        EndTripFeeModel endTripFeeModel = owner.buildEndTripFeeModel();
        // Read once here and used to pick the request below.
        boolean isTripFinalized = owner.isTripFinalized();
        ArrayList tollRoads = owner.getTollRoads();
        String tripId = this.tripId;
        if (!isTripFinalized) {
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("taximeterAmount", String.valueOf(endTripFeeModel.getTaximeterFee()));
            ArrayList selectedTolls = owner.getSelectedTolls();
            // The toll amount sums the bridge tolls and the selected tolls as ints. For example,
            // bridge tolls [15] and selected tolls [20, 5] are logged as "40".
            pairArr[1] = new Pair("tollAmount", String.valueOf(CollectionsKt.sumOfInt(CollectionsKt.plus(owner.getBridgeTolls(), selectedTolls))));
            pairArr[2] = new Pair("extraAmount", String.valueOf(endTripFeeModel.getExtras()));
            owner.getAnalytics().logEvent("GetPaymentClicked", MapsKt.mapOf(pairArr));
            FinalizeTripCall call = new FinalizeTripCall(owner, new FinalizeTripParamModel(tripId, endTripFeeModel.getTaximeterFee(), endTripFeeModel.getTollFees(), endTripFeeModel.getExtras(), tollRoads));
            FinalizeTripResultHandler onSuccess = new FinalizeTripResultHandler(owner);
            FinalizeTripErrorHandler onError = new FinalizeTripErrorHandler(owner);
            ExecuteExtensionsKt.executeWithDefaults$default(owner, call, onSuccess, onError, null, false, 24);
        } else {
            // Same parameter model as the finalize call; only the job and its handlers differ.
            ChangeTripFeeJob changeTripFeeJob = new ChangeTripFeeJob(owner, new FinalizeTripParamModel(tripId, endTripFeeModel.getTaximeterFee(), endTripFeeModel.getTollFees(), endTripFeeModel.getExtras(), tollRoads));
            ChangeTripFeeResultHandler onSuccess2 = new ChangeTripFeeResultHandler(owner);
            ChangeTripFeeErrorHandler onError2 = new ChangeTripFeeErrorHandler(owner);
            ExecuteExtensionsKt.executeWithDefaults$default(owner, changeTripFeeJob, onSuccess2, onError2, null, false, 24);
        }
        // Returns Unit because the class is invoked as a Kotlin no-argument function.
        return Unit.INSTANCE;
    }
}
