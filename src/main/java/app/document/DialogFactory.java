/*
 * Supplier that builds a fresh BottomSheetLiveData each time it is invoked.
 */
package app.document;

import app.picker.BottomSheetLiveData;

import kotlin.jvm.functions.Function0;

public final class DialogFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new BottomSheetLiveData();
    }
}
