/*
 * Click callback with two behaviours chosen by kind: 0 runs a DialogModel's action and dismisses
 * the CardDialog held in argument when the model is dismissible. Any other value posts a trip
 * confirmation dialog for an EvneVoFragment's view model. That dialog can be cancelled and closes
 * on an outside touch. Its positive button runs ConfirmTripAction with the view model and the
 * trip, and its negative button does nothing more.
 */
package clicks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.dialog.DialogModel;

import app.dialog2.DialogStateHolder;

import app.livedata.ResultLiveData;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.EvneVoUIModel;

import evnevo.ConfirmTripAction;

import evnevo.EvneVoFragment;

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;

public final class TripDetailClickAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;


    public TripDetailClickAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        if(this.kind == 0) {
            View view = (View) arg;
            Intrinsics.checkNotNullParameter(view, "it");

        // Cast the stored object
        DialogModel dialogModel = (DialogModel) target;



        if (dialogModel.getAction() != null) {
            dialogModel.getAction().run();
        }
        if (dialogModel.getDismissible()) {
            ((CardDialog) argument).dismiss();
        }

        // Return Unit via Kotlin's object
        return Unit.INSTANCE;
    }else{

            View view = (View) arg;
            Intrinsics.checkNotNullParameter(view, "it");

            EvneVoViewModel viewModelValue = ((EvneVoFragment) target).viewModel();
            EvneVoUIModel evneVo = (EvneVoUIModel) argument;
            // The cast runs before this check, so a null argument gets past the cast and fails
            // here, before the dialog is built.
            Intrinsics.checkNotNullParameter(evneVo, "trip");

            ResultLiveData notifier = viewModelValue.getNotifier();
            DialogStateHolder.DialogStateData dialogData = new DialogStateHolder.DialogStateData();
            dialogData.setCancelable(true);
            dialogData.setOutsideTouch(true);
            dialogData.setText(viewModelValue.resourceProvider.getString(2132018205));
            dialogData.setPositiveButton(DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018142, true, new ConfirmTripAction(viewModelValue, evneVo)));
            dialogData.setNegativeButton(DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018129, true, () -> Unit.INSTANCE));
            // The dialog goes out through the view model's notifier rather than being shown from
            // this callback.
            notifier.postResult(dialogData);
            return Unit.INSTANCE;
        }
    }
}
