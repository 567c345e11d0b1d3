/*
 * Supplies a new DialogSheetState each time it is invoked, as a Kotlin zero-argument function.
 */
package app.livedata;

import kotlin.jvm.functions.Function0;

import dialog2.DialogSheetState;

public final class DialogStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new DialogSheetState();
    }
}
