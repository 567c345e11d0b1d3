/*
 * Replays SubscriptionDetailScreens.PlanFeatures with a captured string, an Hc.a_2 value, a
 * modifier and changed flags. invoke casts its first argument to j1.h and discards the Integer.
 * The flags go first and the string goes last.
 */
package app.subscription3;

public final class LabeledContentComposable implements kotlin.jvm.functions.Function2 {
    public final String state;
    public final androidx.compose.ui.g modifier;
    public final Hc.a_2 label;
    public final int changed;

    public LabeledContentComposable(int i, Hc.a_2 immutableList, androidx.compose.ui.g modifier, String string) {
        this.state = string;
        this.modifier = modifier;
        // Holds the constructor's immutableList argument, which is passed as PlanFeatures' second
        // argument.
        this.label = immutableList;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        int i2 = Aj.e.L(this.changed | 1);
        androidx.compose.ui.g modifier = this.modifier;
        SubscriptionDetailScreens.PlanFeatures(i2, this.label, modifier, composerImpl, this.state);
        return kotlin.Unit.INSTANCE;
    }
}
