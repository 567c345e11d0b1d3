/*
 * Click callback with two behaviours chosen by kind: 0 runs a DialogModel's action and closes a
 * DialogFragment, and any other value starts the trip-cancel flow for an EvneVoFragment. The
 * cancel flow logs an analytics event with the waiting time, then posts one of two confirmation
 * dialogs through the view model's notifier. One dialog is offered at most once per trip, when a
 * call is available and the wait has reached a minute; the other cancels the trip on confirm.
 * target and argument hold different types for each kind.
 */
package clicks;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.collections.MapsKt;

import app.dialog.DialogModel;

import app.dialog2.DialogStateHolder;

import app.extensions.GenericExtensionsKt;

import app.livedata.ResultLiveData;

import app.monthlysummary.ui.ClientProvider;

import app.preferences.LocalStorage;

import app.resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.EvneVoUIModel;

import java.util.Map;

import evnevo.CancelTripAction;

import evnevo.EvneVoFragment;

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;

import kotlin.text.StringsKt;

public final class TripCancelClickAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;


    public TripCancelClickAction(int kind, Object target, Object argument) {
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
        // Dismissal depends on the model's dismissible flag, and in this branch argument must be a
        // DialogFragment.
        if (dialogModel.getDismissible()) {
            ((androidx.fragment.app.DialogFragment) argument).dismiss();
        }

        // Return Unit via Kotlin's object
        return Unit.INSTANCE;
    }else{

            View view = (View) arg;
            Intrinsics.checkNotNullParameter(view, "it");

            EvneVoViewModel viewModelValue = ((EvneVoFragment) target).viewModel();
            String tripId = ((EvneVoUIModel) argument).getId();
            // Casting comes first, so a null argument passes the cast and fails here before any
            // event is logged.
            Intrinsics.checkNotNullParameter(tripId, "tripId");

            // The event carries the waiting seconds as a string, so a wait of 75 seconds gives
            // waitingTime "75".
            Map map = MapsKt.mapOf(new Pair<String,String>("waitingTime", String.valueOf(viewModelValue.getWaitingSeconds())));
            viewModelValue.analytics.logEvent("CancelTripClicked", map);

            boolean callAvailable = GenericExtensionsKt.isLiveDataTrue(viewModelValue.callAvailableLiveData);
            ResourceProvider resourceProvider = viewModelValue.resourceProvider;
            LocalStorage localStorage;
            // All three conditions must hold: a call is available, at least 60 seconds have passed
            // (59 falls to the else branch), and the trip id is not yet found in the askedForCall
            // string. The search is a case-sensitive substring test because ignoreCase is false.
            if (callAvailable && viewModelValue.getWaitingSeconds() >= 60L && !StringsKt.contains((localStorage = viewModelValue.localStorage).getString("askedForCall"), tripId, false)) {
                // The trip is recorded before the dialog is posted, so a second click on the same
                // trip gets the plain cancel dialog.
                localStorage.markAskedForCall(tripId);
                ResultLiveData notifier = viewModelValue.getNotifier();
                DialogStateHolder.DialogStateData dialogData = new DialogStateHolder.DialogStateData();
                dialogData.setCancelable(true);
                dialogData.setOutsideTouch(true);
                dialogData.setText(resourceProvider.getString(2132018201));
                // Here the positive button runs a ClientProvider built from the view model and 4;
                // it does not call cancelTrip directly.
                dialogData.setPositiveButton(DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018142, true, new ClientProvider(viewModelValue, 4)));
                dialogData.setNegativeButton(DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018129, true, () -> Unit.INSTANCE));
                notifier.postResult(dialogData);
            } else {
                ResultLiveData notifier = viewModelValue.getNotifier();
                DialogStateHolder.DialogStateData dialogData = new DialogStateHolder.DialogStateData();
                dialogData.setCancelable(true);
                dialogData.setOutsideTouch(true);
                dialogData.setText(resourceProvider.getString(2132018202));
                // The positive button cancels this trip id. The negative button's callback only
                // returns Unit.
                dialogData.setPositiveButton(DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018142, true, () -> { viewModelValue.cancelTrip(tripId); return Unit.INSTANCE; }));
                dialogData.setNegativeButton(DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018129, true, () -> Unit.INSTANCE));
                notifier.postResult(dialogData);
            }
            return Unit.INSTANCE;
        }
    }
}
