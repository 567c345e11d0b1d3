/*
 * Click callback with two behaviours chosen by kind: 0 runs a DialogModel's action and dismisses
 * the CardDialog in argument when the model is dismissible. Any other value shows an info dialog
 * on a LoyaltyFragment, using the title and description from a CurrentDegreeDTO's info.
 */
package clicks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.dialog.DialogModel;

import app.loyalty2.LoyaltyFragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.CurrentDegreeDTO;

public final class ViewClickAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;


    public ViewClickAction(int kind, Object target, Object argument) {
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

            CurrentDegreeDTO degree = (CurrentDegreeDTO) argument;


            // Both strings come from the same info object; a null info throws a
            // NullPointerException here, before any dialog appears.
            String title = degree.getInfo().getTitle();
            String message = degree.getInfo().getDescription();
            LoyaltyFragment targetFragment = (LoyaltyFragment) this.target;

            targetFragment.showInfoDialog(title, message);

            return Unit.INSTANCE;
        }
    }
}
