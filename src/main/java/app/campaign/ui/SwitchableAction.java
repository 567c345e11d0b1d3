/*
 * One Function1 whose behaviour is picked by variant, with receiver and argument read differently
 * in each case. Variant 0 handles a text layout result: when the text overflows, it calls the
 * argument as a supplier and passes the value it returns to the receiver. Any other variant
 * handles a view click: the receiver is an EndTripFragment and the argument an EndTripUIModel.
 * That path clears the change-fee error, then runs the view model's toll-road change listener with
 * the total fee and a FinalizeTripAction for the trip, and posts the outcome to the result
 * LiveData.
 */
package app.campaign.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.TextLayoutResult;

import app.endtrip.EndTripFragment;
import app.endtrip.EndTripViewModel;
import app.endtrip.FinalizeTripAction;
import app.extensions.GenericExtensionsKt;
import app.livedata.ResultLiveData;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.EndTripUIModel;

import ui.theme.DarkFlagDefaults;

public final class SwitchableAction implements Function1 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public SwitchableAction(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        TextLayoutResult layoutResult;
        switch (this.variant) {
            case 0:
                layoutResult = (TextLayoutResult) value;
                Intrinsics.checkNotNullParameter(layoutResult, "textLayoutResult");
                // Notify only when the laid out text overflows its bounds: the paragraph is wider or
                // higher than the layout's size, or exceeds its max lines (the library's
                // hasVisualOverflow; the size's getter has a name Java cannot call).
                if (layoutResult.getHasVisualOverflow()) {
                    // The argument is called only on overflow, so the value it supplies is
                    // computed only when it is needed.
                    Object result = ((Function0) this.argument).invoke();
                    ((Function1) this.receiver).invoke(result);
                }
                break;
            default:
                // Any variant other than 0 takes this path, so the value must be a non-null View
                // and receiver and argument must have the end-trip types.
                Intrinsics.checkNotNullParameter((View) value, "it");
                EndTripFragment endTripFragment = (EndTripFragment) this.receiver;
                EndTripViewModel viewModel = endTripFragment.getViewModel();
                String id = ((EndTripUIModel) this.argument).getId();
                Intrinsics.checkNotNullParameter(id, "tripId");
                // The change-fee error is reset to false before the new request starts.
                GenericExtensionsKt.postSuccess(viewModel.getChangeFeeErrorLiveData(), Boolean.FALSE);
                ResultLiveData resultLiveData = viewModel.resultLiveData();
                // A null total fee becomes an empty string, so execute always gets a non-null fee.
                String totalFee = GenericExtensionsKt.orEmpty((String) viewModel.getTotalFeeState().getValue());
                // FinalizeTripAction carries the view model and trip id so the listener can finish
                // the trip for this id.
                FinalizeTripAction finalizeTripAction = new FinalizeTripAction(viewModel, id);
                DarkFlagDefaults darkFlagDefaults = new DarkFlagDefaults(2);
                // Whatever execute returns is posted through the view model's resultLiveData.
                resultLiveData.postResult(viewModel.getTollRoadChangeListener().execute(totalFee, finalizeTripAction, darkFlagDefaults));
                break;
        }
        return Unit.INSTANCE;
    }
}
