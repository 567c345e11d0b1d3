/*
 * Composable lambda that calls AldaVikDetailScreenKt.ListSection with the captured state, modifier
 * and text, passing the flags with bit 1 set via e.L; the changed argument is only null-checked.
 */
package ui.aldavik.detail;

import Aj.e;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposableFormLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Hc.a_2 state;
    public final int flags;

    public ComposableFormLambda(int flags, Hc.a_2 state, Modifier modifier, String text) {
        this.state = state;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j1.h composer = (j1.h) object;
        ((Integer) object2).getClass();
        int updatedFlags = e.L(this.flags | 1);
        // ListSection takes the flags first and the text last, an argument order unlike the
        // constructor's.
        AldaVikDetailScreenKt.ListSection(updatedFlags, this.state, this.modifier, composer, this.text);
        return Unit.INSTANCE;
    }
}
