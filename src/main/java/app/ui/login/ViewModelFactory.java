package app.ui.login;

import kotlin.jvm.functions.Function0;

import app.livedata.LoadingStateLiveData;
import app.picker.BottomSheetLiveData;

/**
 * Creates a new live-data holder on every call, chosen by variant: 0 and 1 both give a
 * BottomSheetLiveData, and any other value gives a LoadingStateLiveData.
 */
public final class ViewModelFactory implements Function0 {

    public final int variant;

    public ViewModelFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {

        switch (variant) {
            case 0:
                return new BottomSheetLiveData();
            case 1:
                return new BottomSheetLiveData();
            default:
                return new LoadingStateLiveData();
        }
    }
}
