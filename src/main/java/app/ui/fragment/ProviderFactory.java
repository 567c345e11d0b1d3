/*
 * Builds a new object on each invoke: kind 0 gives a BottomSheetLiveData, and any other kind gives
 * a DialogFactory.
 */
package app.ui.fragment;

import kotlin.jvm.functions.Function0;

import app.dialog2.DialogFactory;
import app.picker.BottomSheetLiveData;

public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new BottomSheetLiveData();
            default:
                return new DialogFactory();
        }
    }
}
