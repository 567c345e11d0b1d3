/*
 * Replays SubscriptionDetailScreens.DetailScreen with a detail state, two callbacks and changed
 * flags. invoke casts its first argument to j1.h and discards the Integer, which still throws if
 * it is null. It forwards the flags last, after the composer.
 */
package app.subscription3;

public final class ComposeWithActionsWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the SubscriptionState.Detail given as currentScreen, and DetailScreen receives it as
     * its first argument.
     */
    public final SubscriptionState.Detail onCloseClick;
    public final kotlin.jvm.functions.Function0 onActionClick;
    public final kotlin.jvm.functions.Function0 onDismissClick;
    public final int changed;

    public ComposeWithActionsWrapper(SubscriptionState.Detail currentScreen, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 dismiss, int i) {
        this.onCloseClick = currentScreen;
        this.onActionClick = action;
        this.onDismissClick = dismiss;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        // Sets bit 0 of changed before Aj.e.L; for example, 4 becomes 5.
        int i2 = Aj.e.L(this.changed | 1);
        SubscriptionDetailScreens.DetailScreen(this.onCloseClick, this.onActionClick, this.onDismissClick, composerImpl, i2);
        return kotlin.Unit.INSTANCE;
    }
}
