/*
 * A (Composer, Int) callback that calls RewardSection.renderRewardHeader again with the captured
 * text and modifier, with bit 0 set in the stored changed flags. It ignores its Int argument.
 */
package app.campaign.ui;

import androidx.compose.ui.Modifier;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SubtitleText implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public SubtitleText(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        RewardSection.renderRewardHeader(this.text, this.modifier, composer, LazyKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
