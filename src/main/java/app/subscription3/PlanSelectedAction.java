/*
 * Zero-argument action for choosing a plan. It takes the plan's code, dismisses the view model's
 * overlay, and then starts executeWithDefaults with a request step, a result handler and a result
 * collector, each bound to the view model.
 */
package app.subscription3;

import app.extensions.ExecuteExtensionsKt;
import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel;

public final class PlanSelectedAction implements kotlin.jvm.functions.Function0 {
    public final SubscriptionViewModel viewModel;
    public final SubscriptionPlanItemUiModel plan;

    public PlanSelectedAction(SubscriptionViewModel subscriptionViewmodel, SubscriptionPlanItemUiModel subscriptionPlanItemUiModel) {
        this.viewModel = subscriptionViewmodel;
        this.plan = subscriptionPlanItemUiModel;
    }

    @Override
    public final Object invoke() {
        // The code is read once, so the request and the handler get the same value.
        String code = this.plan.getCode();
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // Dismissal happens before the request starts.
        subscriptionViewModel.getOverlayManager().dismiss();
        ExecuteExtensionsKt.executeWithDefaults(subscriptionViewModel, new StartSubscriptionRequest2(subscriptionViewModel, code, null), new StartSubscriptionResultHandler(subscriptionViewModel, code, null), new StartSubscriptionResultCollector(subscriptionViewModel, null), null, false, 8);
        return kotlin.Unit.INSTANCE;
    }
}
