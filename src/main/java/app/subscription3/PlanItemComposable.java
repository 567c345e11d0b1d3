/*
 * One Function2 type serves two composables, picked by kind. Kind 0 calls
 * SubscriptionPlansScreenKt.TermsText. Any other kind calls AldaVikDetailScreenKt.DetailContent.
 * The meaning of callback depends on kind: a Function0 for terms text and a detail model
 * otherwise. Each branch casts it, so a mismatched payload throws on invoke.
 */
package app.subscription3;

import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;
import ui.aldavik.detail.AldaVikDetailScreenKt;

public final class PlanItemComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 value;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Object callback;
    public final androidx.compose.ui.g modifier;
    /**
     * Despite its name, this field holds the changed flags that each branch passes through Aj.e.L.
     */
    public final int onSelect;

    /**
     * Sets kind 0, and stores the third function as callback so that TermsText receives it third.
     */
    public PlanItemComposable(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 void1, androidx.compose.ui.g modifier, int i) {
        this.kind = 0;
        this.value = function0;
        this.onClick = function1;
        this.callback = void1;
        this.modifier = modifier;
        this.onSelect = i;
    }

    /**
     * Sets kind 1 and stores the detail model in callback, so the default branch casts it back.
     */
    public PlanItemComposable(AldaVikDetailUiModel aldaVikDetailUiModel, androidx.compose.ui.g modifier, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = 1;
        this.callback = aldaVikDetailUiModel;
        this.modifier = modifier;
        this.value = function0;
        this.onClick = function1;
        this.onSelect = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        int kind = this.kind;
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        switch (kind) {
            case 0:
                {
                    int i2 = Aj.e.L(this.onSelect | 1);
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.callback;
                    androidx.compose.ui.g modifier = this.modifier;
                    // Argument order is value, onClick, callback, modifier, then composer and
                    // flags.
                    SubscriptionPlansScreenKt.TermsText(this.value, this.onClick, function0, modifier, composerImpl, i2);
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    int i3 = Aj.e.L(this.onSelect | 1);
                    kotlin.jvm.functions.Function0 function0 = this.value;
                    kotlin.jvm.functions.Function1 function1 = this.onClick;
                    // DetailContent takes the model first and the modifier before both functions.
                    AldaVikDetailScreenKt.DetailContent((AldaVikDetailUiModel) this.callback, this.modifier, function0, function1, composerImpl, i3);
                    return kotlin.Unit.INSTANCE;
                }
        }


    }
}
