/*
 * Replays SubscriptionScreenKt.SubscriptionScreen with the captured view model. It casts the first
 * argument to j1.h, discards the Integer, and passes Aj.e.L of changed with bit 0 set.
 */
package app.subscription3;

public final class SubscriptionScreenWrapper implements kotlin.jvm.functions.Function2 {
    public final SubscriptionViewModel viewModel;
    public final int changed;

    public SubscriptionScreenWrapper(SubscriptionViewModel subscriptionViewmodel, int i) {
        this.viewModel = subscriptionViewmodel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        int i2 = Aj.e.L(this.changed | 1);
        SubscriptionViewModel builderScope = this.viewModel;
        SubscriptionScreenKt.SubscriptionScreen(builderScope, composerImpl, i2);
        return kotlin.Unit.INSTANCE;
    }
}
