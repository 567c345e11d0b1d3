package app.subscription3;

/**
 * Re-invokes DetailScreen with the captured state and two callbacks. The field onCloseClick holds
 * the detail state, not a callback.
 */
public final class ComposeWithActionsWrapper implements Nj.p_2 {
    public final SubscriptionState.Detail onCloseClick;
    public final Nj.a_2 onActionClick;
    public final Nj.a_2 onDismissClick;
    public final int changed;

    public ComposeWithActionsWrapper(SubscriptionState.Detail currentScreen, Nj.a_2 action, Nj.a_2 dismiss, int i) {
        this.onCloseClick = currentScreen;
        this.onActionClick = action;
        this.onDismissClick = dismiss;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        int i2 = Aj.e.L(this.changed | 1);
        SubscriptionDetailScreens.DetailScreen(this.onCloseClick, this.onActionClick, this.onDismissClick, composerImpl, i2);
        return Aj.v_2.a;
    }
}
