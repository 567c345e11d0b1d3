/*
 * One Function2 type serves two composables, picked by kind. Kind 0 calls PlanPriceText with a
 * plan and a Function0. Any other kind calls TierCard with a detail model and a
 * CampaignTierUiModel. value and callback are plain Objects cast per branch, so a mismatched
 * payload throws ClassCastException on invoke.
 */
package app.subscription3;

import com.lorvonix.domain.model.uimodel.CampaignTierUiModel;
import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel;
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;
import ui.aldavik.detail.AldaVikDetailScreenKt;

public final class TierComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final Object callback;
    public final androidx.compose.ui.g modifier;
    public final int changed;

    /**
     * Kind comes from the caller and must match the payload types listed for each branch.
     */
    public TierComposableWrapper(Object subscriptionPlanItemUiModel, Object void1, androidx.compose.ui.g modifier, int i, int i2) {
        this.kind = i2;
        this.value = subscriptionPlanItemUiModel;
        this.callback = void1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        int kind = this.kind;
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        // The Integer argument is discarded after unboxing; only a null one throws.
        switch (kind) {
            case 0:
                {
                    int i2 = Aj.e.L(this.changed | 1);
                    kotlin.jvm.functions.Function0 onPlanSelected = (kotlin.jvm.functions.Function0) this.callback;
                    androidx.compose.ui.g modifier = this.modifier;
                    SubscriptionPlansScreenKt.PlanPriceText((SubscriptionPlanItemUiModel) this.value, onPlanSelected, modifier, composerImpl, i2);
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    int i3 = Aj.e.L(this.changed | 1);
                    // In this branch callback holds the tier model, not a function.
                    CampaignTierUiModel tier = (CampaignTierUiModel) this.callback;
                    androidx.compose.ui.g modifier = this.modifier;
                    AldaVikDetailScreenKt.TierCard((AldaVikDetailUiModel) this.value, tier, modifier, composerImpl, i3);
                    return kotlin.Unit.INSTANCE;
                }
        }

    }
}
