/*
 * A (Composer, Int) callback that renders the tier progress again from the captured item list and
 * modifier. It ignores its Int argument.
 */
package app.campaign.ui;

import androidx.compose.ui.Modifier;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.collection.ImmutableList;

import androidx.compose.runtime.Composer;

public final class StatefulContentBinder implements Function2 {
    public final ImmutableList items;
    public final Modifier modifier;
    public final int changed;

    public StatefulContentBinder(ImmutableList items, Modifier modifier, int changed) {
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The stored flags with bit 0 set go through updateChangedFlags, so under the Compose
        // convention the call is forced.
        TierProgressSection.renderTierProgress(this.items, this.modifier, composer, LazyKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
