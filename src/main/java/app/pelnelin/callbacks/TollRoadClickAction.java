/*
 * Click handler for a toll road row on the payment screen. It unselects the binder's tollRoad view
 * and asks the payment view model to remove the DTO captured at construction.
 */
package app.pelnelin.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

public final class TollRoadClickAction implements Function1 {
    public final PelneLinPaymentActivity activity;
    public final TollRoadDTO tollRoad;
    public final TollRoadBinder parent;

    public TollRoadClickAction(TollRoadBinder tollRoadBinder, PelneLinPaymentActivity pelneLinPaymentActivity, TollRoadDTO tollRoadDTO) {
        this.parent = tollRoadBinder;
        this.activity = pelneLinPaymentActivity;
        this.tollRoad = tollRoadDTO;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // parent.tollRoad is the binder's own field, separate from the captured tollRoad DTO
        // passed to removeTollRoad.
        this.parent.tollRoad.setSelected(false);
        this.activity.getViewModel().removeTollRoad(this.tollRoad);
        return Unit.INSTANCE;
    }
}
