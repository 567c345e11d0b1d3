package app.hilt;

import app.picker.BottomSheetLiveData;

/**
 * Each invoke builds a new BottomSheetLiveData; no instance is shared between calls.
 */
public final class ProviderFactory implements Nj.a_2 {
    @Override
    public final Object invoke() {
        return new BottomSheetLiveData();
    }
}
