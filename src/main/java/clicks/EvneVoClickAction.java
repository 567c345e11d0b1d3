/*
 * Click callback whose behaviour is chosen by kind: with 0 the stored Parcelable is used as a
 * DialogModel and the fragment as a DialogFragment, and any other value treats them as an
 * EvneVoUIModel and an EvneVoFragment. The same two fields are reinterpreted for each kind, so the
 * constructor arguments must match the kind passed.
 */
package clicks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.dialog.DialogModel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvonix.domain.model.uimodel.EvneVoUIModel;

import evnevo.EvneVoFragment;

public final class EvneVoClickAction implements Function1 {
    public final Fragment fragment;
    public final Parcelable trip;
    public final int kind;


    public EvneVoClickAction(Parcelable parcelable, Fragment fragment, int kind) {
        this.kind = kind;
        this.trip = parcelable;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        if(this.kind == 0) {
            View view = (View) p1;
            Intrinsics.checkNotNullParameter(view, "it");


        if (((DialogModel) this.trip).getAction() != null) {
            ((DialogModel) this.trip).getAction().run();
        }
        ((androidx.fragment.app.DialogFragment) this.fragment).dismiss();
        return Unit.INSTANCE;
    }else{
        View view = (View) p1;
            Intrinsics.checkNotNullParameter(view, "it");

            EvneVoUIModel currentTrip = (EvneVoUIModel) trip;
            Fragment currentFragment = (Fragment) fragment;

            // Opens the chat for this trip's id when messaging is enabled; otherwise the view
            // model publishes the location.
            if (currentTrip.getMessagingInfo().isEnabled()) {
                ((EvneVoFragment) currentFragment).openChat(currentTrip.getId());
            } else {
                ((EvneVoFragment) currentFragment).getEvneVoViewModel().publishLocation();
            }
        return Unit.INSTANCE;

    }
    }
}
