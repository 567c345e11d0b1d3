/*
 * Composable content lambda invoked with a composer and a changed int. Both branches only touch
 * the changed value and do not use it. Instead they pass the captured flags, with bit 1 set and
 * run through e.L, to the screen call.
 */
package ui.aldavik.detail;

import Aj.e;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import ui.aldavik.TieredCampaignsScreenKt;

/**
 * kind 0 draws AldaVikDetailScreen with content as its view model. Any other kind draws
 * EmptyState with content as its modifier.
 */
public final class ComposableContentLambda implements Function2 {
    public final int flags;
    public final int kind;
    public final Object content;

    public ComposableContentLambda(int flags, Object content, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        j1.h composer = (j1.h) object;
        Integer changed = (Integer) object2;
        // Example: flags 0 becomes 1 before e.L and flags 6 becomes 7, while flags whose low bit
        // is already set stay as they are.
        switch (kind) {
            case 0:
                changed.intValue();
                int screenFlags = e.L(this.flags | 1);
                AldaVikDetailScreenKt.AldaVikDetailScreen((AldaVikDetailViewModel) this.content, composer, screenFlags);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                int emptyStateFlags = e.L(this.flags | 1);
                TieredCampaignsScreenKt.EmptyState((Modifier) this.content, composer, emptyStateFlags);
                return Unit.INSTANCE;
        }
    }
}
