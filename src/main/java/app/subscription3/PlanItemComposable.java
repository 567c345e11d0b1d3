package app.subscription3;

import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;
import ui.aldavik.detail.AldaVikDetailScreenKt;

/**
 * Serves two composables. The constructor fixes kind: 0 renders TermsText and 1 renders
 * DetailContent. The callback field holds a different type in each case.
 */
public final class PlanItemComposable implements Nj.p_2 {
    public final int kind;
    public final Nj.a_2 value;
    public final Nj.l_2 onClick;
    public final Object callback;
    public final androidx.compose.ui.g modifier;
    public final int onSelect;

    /**
     * Here callback holds a function, which is cast back for TermsText.
     */
    public PlanItemComposable(Nj.a_2 function0, Nj.l_2 function1, Nj.a_2 void1, androidx.compose.ui.g modifier, int i) {
        this.kind = 0;
        this.value = function0;
        this.onClick = function1;
        this.callback = void1;
        this.modifier = modifier;
        this.onSelect = i;
    }

    /**
     * Here callback holds the campaign model. This constructor takes the model and modifier before
     * the two functions.
     */
    public PlanItemComposable(AldaVikDetailUiModel aldaVikDetailUiModel, androidx.compose.ui.g modifier, Nj.a_2 function0, Nj.l_2 function1, int i) {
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
                    // Both branches pass onSelect on with bit 0 set.
                    int i2 = Aj.e.L(this.onSelect | 1);
                    Nj.a_2 function0 = (Nj.a_2) this.callback;
                    androidx.compose.ui.g modifier = this.modifier;
                    SubscriptionPlansScreenKt.TermsText(this.value, this.onClick, function0, modifier, composerImpl, i2);
                    return Aj.v_2.a;
                }

            default:
                {
                    int i3 = Aj.e.L(this.onSelect | 1);
                    Nj.a_2 function0 = this.value;
                    Nj.l_2 function1 = this.onClick;
                    AldaVikDetailScreenKt.DetailContent((AldaVikDetailUiModel) this.callback, this.modifier, function0, function1, composerImpl, i3);
                    return Aj.v_2.a;
                }
        }


    }
}
