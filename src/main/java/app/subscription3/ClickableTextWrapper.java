/*
 * Replays a call to SubscriptionPlansScreenKt.PlanRadioOption with the captured text, enabled
 * flag, modifier, callback and flags. invoke casts its first argument to j1.h. The Integer is only
 * null-checked through getClass, and its value is unused.
 */
package app.subscription3;

public final class ClickableTextWrapper implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean enabled;
    /**
     * Despite its name, this field holds the modifier that is passed to PlanRadioOption.
     */
    public final androidx.compose.ui.g composables;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ClickableTextWrapper(int i, kotlin.jvm.functions.Function0 void1, androidx.compose.ui.g g2, String string, boolean z) {
        this.text = string;
        this.enabled = z;
        this.composables = g2;
        this.onClick = void1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).getClass();
        int i2 = Aj.e.L(this.changed | 1);
        androidx.compose.ui.g g2 = this.composables;
        kotlin.jvm.functions.Function0 void1 = this.onClick;
        // The target takes the flags first and the text and enabled flag last, after the composer.
        SubscriptionPlansScreenKt.PlanRadioOption(i2, void1, g2, composerImpl, this.text, this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
