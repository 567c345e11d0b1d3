package app.hilt;

import kotlin.jvm.functions.Function0;

import app.picker.BottomSheetLiveData;

/**
 * Supplier lambda that builds a new BottomSheetLiveData on each invocation.
 */
public final class ProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new BottomSheetLiveData();
    }
}
