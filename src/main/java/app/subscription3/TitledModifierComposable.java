/*
 * Replays SubscriptionDetailScreens.StatusText with a captured flag, a title and a modifier.
 * invoke casts the first argument to j1.h, discards the Integer, and passes the flags last, after
 * the composer.
 */
package app.subscription3;

public final class TitledModifierComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final String title;
    public final androidx.compose.ui.g modifier;
    public final int changed;

    public TitledModifierComposable(boolean z, String string, androidx.compose.ui.g modifier, int i) {
        this.enabled = z;
        this.title = string;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        // Bit 0 is set before Aj.e.L, so a changed value of 0 becomes 1.
        int i2 = Aj.e.L(this.changed | 1);
        String string = this.title;
        androidx.compose.ui.g modifier = this.modifier;
        SubscriptionDetailScreens.StatusText(this.enabled, string, modifier, composerImpl, i2);
        return kotlin.Unit.INSTANCE;
    }
}
