package app.subscription3;

/**
 * Re-invokes SubscriptionPlansContent. Field names do not match the parameters: onPlanSelected is
 * stored in content and onDismiss in onRetry.
 */
public final class SubscriptionContentWrapper implements Nj.p_2 {
    public final SubscriptionState.Plans uiState;
    public final Nj.a_2 onSubscribe;
    public final Nj.l_2 onSelect;
    public final Nj.p_2 content;
    public final Nj.a_2 onRetry;
    public final int changed;

    public SubscriptionContentWrapper(SubscriptionState.Plans plansScreenUiState, Nj.a_2 function0, Nj.l_2 function1, Nj.p_2 onPlanSelected, Nj.a_2 onDismiss, int i) {
        this.uiState = plansScreenUiState;
        this.onSubscribe = function0;
        this.onSelect = function1;
        this.content = onPlanSelected;
        this.onRetry = onDismiss;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        int i2 = Aj.e.L(this.changed | 1);
        Nj.a_2 function0 = this.onRetry;
        Nj.p_2 function2 = this.content;
        Nj.l_2 function1 = this.onSelect;
        Nj.a_2 function02 = this.onSubscribe;
        SubscriptionPlansScreenKt.SubscriptionPlansContent(this.uiState, function02, function1, function2, function0, composerImpl, i2);
        return Aj.v_2.a;
    }
}
