/*
 * A (Composer, Int) callback that calls TierProgressSection.renderStyledField again with the text,
 * selection flag, both actions, change handler and modifier captured at construction. It ignores
 * its Int argument and uses the stored flags instead.
 */
package app.campaign.ui;

import androidx.compose.ui.Modifier;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class LabeledTextContent implements Function2 {
    public final String text;
    public final boolean selected;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changed;

    public LabeledTextContent(String text, boolean selected, Function0 primaryAction, Function0 secondaryAction, Function1 onChange, Modifier modifier, int changed) {
        this.text = text;
        this.selected = selected;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 ORed into the saved flags marks this as a forced call under the Compose
        // convention, so the field is not skipped when its arguments are unchanged.
        TierProgressSection.renderStyledField(this.text, this.selected, this.primaryAction, this.secondaryAction, this.onChange, this.modifier, composer, LazyKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
