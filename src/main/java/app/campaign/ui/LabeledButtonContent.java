/*
 * A (Composer, Int) callback that calls JoinReward again with the title, subtitle, flags, button
 * text, modifier and click action captured at construction. The Int argument is read and ignored,
 * and the saved changed flags are used instead.
 */
package app.campaign.ui;

import androidx.compose.ui.Modifier;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class LabeledButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean loading;
    public final String buttonText;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public LabeledButtonContent(String title, String subtitle, boolean enabled, boolean loading, String buttonText, Modifier modifier, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.loading = loading;
        this.buttonText = buttonText;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags, which in the Compose
        // calling convention marks the call as forced, so JoinReward does not skip on unchanged
        // arguments.
        JoinRewardKt.JoinReward(this.title, this.subtitle, this.enabled, this.loading, this.buttonText, this.modifier, this.onClick, composer, LazyKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
