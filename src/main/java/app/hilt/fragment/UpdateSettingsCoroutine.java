package app.hilt.fragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The service call of the preferences save, as the binding hands it to executeWithDefaults: sends
 * navigationType with the current notification toggle (updateSettingsCoroutine).
 */
public final class UpdateSettingsCoroutine implements Function1 {
    public final PreferencesViewModel viewModel;
    public final String navigationType;

    public UpdateSettingsCoroutine(PreferencesViewModel viewModel, String navigationType, Continuation completion) {
        this.viewModel = viewModel;
        this.navigationType = navigationType;
    }

    @Override
    public Object invoke(Object continuation) {
        return UpdateSettingsCoroutineKt.updateSettingsCoroutine(this.viewModel, this.navigationType, (Continuation) continuation);
    }
}
