/*
 * Fills list content on the receiver with three calls, in this order. The first is b with
 * SubscriptionComposables.All. The second is a, given the plan count, an index mapper and per-plan
 * content. The third is b with content that reads the selected plan. Each invoke reads the plan
 * list afresh from uiState.
 */
package app.subscription3;

import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel;
import androidx.compose.runtime.MutableState;
import java.util.List;

public final class PlanListBuilder implements kotlin.jvm.functions.Function1 {
    public final SubscriptionState.Plans uiState;
    public final MutableState selectedPlan;
    public final kotlin.jvm.functions.Function1 onPlanSelected;

    public PlanListBuilder(SubscriptionState.Plans plansScreenUiState, MutableState selectedPlanState, kotlin.jvm.functions.Function1 function1) {
        this.uiState = plansScreenUiState;
        this.selectedPlan = selectedPlanState;
        this.onPlanSelected = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        X0.H_2 lazyListScope = (X0.H_2) obj;
        // Throws at once when the receiver is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        lazyListScope.b(null, null, SubscriptionComposables.All);
        List<SubscriptionPlanItemUiModel> list = this.uiState.uiModel.getPlans().items;
        // The count is list.size(), so an empty plan list passes 0. The mapper and the item
        // content capture the same list object, together with the selected-plan state and the
        // selection callback.
        lazyListScope.a(list.size(), null, new PlansLazyIndexMapper(NullResultFunction.INSTANCE, list), new r1.a_2(-632812321, new PlanItemContent(list, this.selectedPlan, this.onPlanSelected), true));
        lazyListScope.b(null, null, new r1.a_2(1678012179, new PlansLazyItemContent(this.selectedPlan), true));
        return kotlin.Unit.INSTANCE;
    }
}
