package app.document;

import app.picker.BottomSheetLiveData;

import Nj.a_2;

/**
 * Returns a new BottomSheetLiveData on every call, with nothing cached.
 */
public final class DialogFactory implements a_2 {
    @Override
    public final Object invoke() {
        return new BottomSheetLiveData();
    }
}
