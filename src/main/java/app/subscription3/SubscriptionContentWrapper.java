/*
 * Replays SubscriptionPlansScreenKt.SubscriptionPlansContent with the Plans state, three callbacks
 * and changed flags. invoke casts its first argument to j1.h, discards the Integer, and passes the
 * state, onSubscribe, onSelect, content and onRetry in that order, followed by the composer and
 * Aj.e.L of changed with bit 0 set.
 */
package app.subscription3;

public final class SubscriptionContentWrapper implements kotlin.jvm.functions.Function2 {
    public final SubscriptionState.Plans uiState;
    public final kotlin.jvm.functions.Function0 onSubscribe;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * Holds the constructor's onPlanSelected two-argument callback and is passed fourth.
     */
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Holds the constructor's onDismiss argument and is passed fifth, just before the composer.
     */
    public final kotlin.jvm.functions.Function0 onRetry;
    public final int changed;

    public SubscriptionContentWrapper(SubscriptionState.Plans plansScreenUiState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function2 onPlanSelected, kotlin.jvm.functions.Function0 onDismiss, int i) {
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
        kotlin.jvm.functions.Function0 function0 = this.onRetry;
        kotlin.jvm.functions.Function2 function2 = this.content;
        kotlin.jvm.functions.Function1 function1 = this.onSelect;
        kotlin.jvm.functions.Function0 function02 = this.onSubscribe;
        SubscriptionPlansScreenKt.SubscriptionPlansContent(this.uiState, function02, function1, function2, function0, composerImpl, i2);
        return kotlin.Unit.INSTANCE;
    }
}
