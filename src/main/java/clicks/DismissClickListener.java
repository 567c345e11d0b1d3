/*
 * Click callback that ties a DialogModel to the CardDialog showing it; invoke expects a non-null
 * View, which it checks but does not otherwise use.
 */
package clicks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.dialog.DialogModel;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DismissClickListener implements Function1 {
    public final DialogModel state;
    public final CardDialog dialog;


    public DismissClickListener(DialogModel dialogModel, CardDialog cardDialog) {
        this.state = dialogModel;
        this.dialog = cardDialog;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "it");

        // The action, if any, runs first; the dialog closes only when the model is dismissible.
        if (state.getAction() != null) {
            state.getAction().run();
        }
        if(state.getDismissible()){
            dialog.dismiss();

        }

        // Returns Unit.INSTANCE because the Kotlin Function1 contract needs a value even for a
        // side-effect-only callback.
        return Unit.INSTANCE;
    }
}
