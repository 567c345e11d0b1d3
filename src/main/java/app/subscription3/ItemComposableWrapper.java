/*
 * A single Function2 type serves three composables, picked by kind. Kind 0 calls PlanDetails for a
 * plan with a selection callback. Kind 1 calls InfoSection for a detail model. Any other kind
 * calls AldaVikTierKt.TierLabels with two strings. value and callback are plain Objects whose real
 * types depend on kind, so each branch casts them, and a payload that does not match its kind
 * throws ClassCastException on invoke.
 */
package app.subscription3;

import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel;
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;
import aldavik.AldaVikTierKt;
import ui.aldavik.detail.AldaVikDetailScreenKt;

public final class ItemComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final Object callback;
    public final androidx.compose.ui.g modifier;
    public final int changed;

    /**
     * The caller supplies kind here. Kind 0 needs a SubscriptionPlanItemUiModel and a Function0.
     * Kind 1 needs a detail model and a Function0. Kind 2 or above needs two Strings.
     */
    public ItemComposableWrapper(Object subscriptionPlanItemUiModel, Object onPlanSelected, androidx.compose.ui.g modifier, int i, int i2) {
        this.kind = i2;
        this.value = subscriptionPlanItemUiModel;
        this.callback = onPlanSelected;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Fixes kind at 1, so invoke always takes the InfoSection branch.
     */
    public ItemComposableWrapper(AldaVikDetailUiModel aldaVikDetailUiModel, androidx.compose.ui.g modifier, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 1;
        this.value = aldaVikDetailUiModel;
        this.modifier = modifier;
        this.callback = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        int kind = this.kind;
        // The Integer argument is unboxed and discarded; its only effect is to throw when it is
        // null.
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        switch (kind) {
            case 0:
                {
                    // Each branch sets bit 0 of changed before Aj.e.L; a changed value of 0 gives
                    // 1.
                    int i2 = Aj.e.L(this.changed | 1);
                    kotlin.jvm.functions.Function0 onPlanSelected = (kotlin.jvm.functions.Function0) this.callback;
                    androidx.compose.ui.g modifier = this.modifier;
                    SubscriptionPlansScreenKt.PlanDetails((SubscriptionPlanItemUiModel) this.value, onPlanSelected, modifier, composerImpl, i2);
                    return kotlin.Unit.INSTANCE;
                }

            case 1:
                {
                    int i3 = Aj.e.L(this.changed | 1);
                    androidx.compose.ui.g modifier = this.modifier;
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.callback;
                    // The modifier comes before the callback here, the reverse of the PlanDetails
                    // call.
                    AldaVikDetailScreenKt.InfoSection((AldaVikDetailUiModel) this.value, modifier, function0, composerImpl, i3);
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    int i4 = Aj.e.L(this.changed | 1);
                    // In this branch callback holds the second label string, not a function.
                    String string = (String) this.callback;
                    androidx.compose.ui.g modifier = this.modifier;
                    AldaVikTierKt.TierLabels((String) this.value, string, modifier, composerImpl, i4);
                    return kotlin.Unit.INSTANCE;
                }
        }

    }
}
