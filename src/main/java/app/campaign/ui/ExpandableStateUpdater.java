/*
 * Callback that reacts to a reported text size by shrinking a shared size state. Each time the
 * reported TextUnit equals the current state, the state is replaced with 0.9 times its value and
 * the variant state is set to REDUCED. Because the new size becomes the current value, a later
 * matching report shrinks it again.
 */
package app.campaign.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import textstyle.TextVariant;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.ui.unit.TextUnit;

public final class ExpandableStateUpdater implements Function1 {
    public final MutableState sizeState;
    public final MutableState variantState;

    public ExpandableStateUpdater(MutableState sizeState, MutableState variantState) {
        this.sizeState = sizeState;
        this.variantState = variantState;
    }

    @Override
    public final Object invoke(Object value) {
        TextVariant variant;
        TextUnit measured = (TextUnit) value;
        MutableState state = this.sizeState;
        long current = ((TextUnit) state.getValue()).packedValue;
        // Shrinks the size by 10% when the reported size matches the current one.
        if (measured == null ? false : TextUnit.areEqual(measured.packedValue, current)) {
            long size = ((TextUnit) state.getValue()).packedValue;
            // An unspecified size cannot be scaled, so it throws instead.
            if (ViewModelKt.isUnspecified(size)) {
                throw new IllegalArgumentException("Cannot perform operation for Unspecified type.".toString());
            }
            // The masked high bits of the packed value pass through unchanged, and only the
            // numeric part is multiplied, for example 20 becomes 18.
            state.setValue(new TextUnit(ViewModelKt.pack(0xff00000000L & size, (float) (((double) TextUnit.value(size)) * 0.9d))));
            variant = TextVariant.REDUCED;
            this.variantState.setValue(variant);
        }
        return Unit.INSTANCE;
    }
}
