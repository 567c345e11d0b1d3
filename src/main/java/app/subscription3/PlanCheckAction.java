/*
 * Zero-argument callback. It reads the current Boolean from enabled and the current plan from
 * plan, and hands both, in that order, to the wrapped two-argument action, so each call sees the
 * latest state values.
 */
package app.subscription3;

import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel;
import androidx.compose.runtime.MutableState;

public final class PlanCheckAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 action;
    public final MutableState enabled;
    public final MutableState plan;

    public PlanCheckAction(kotlin.jvm.functions.Function2 state, MutableState enabledState, MutableState planState) {
        this.action = state;
        this.enabled = enabledState;
        this.plan = planState;
    }

    @Override
    public final Object invoke() {
        Boolean termsAccepted = (Boolean) this.enabled.getValue();
        // Unboxing throws NullPointerException when enabled holds null; a null plan is passed on
        // unchanged.
        termsAccepted.booleanValue();
        SubscriptionPlanItemUiModel plan = (SubscriptionPlanItemUiModel) this.plan.getValue();
        this.action.invoke(termsAccepted, plan);
        return kotlin.Unit.INSTANCE;
    }
}
