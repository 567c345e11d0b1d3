package app.hilt.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The success callback of the preferences save, as the binding hands it to executeWithDefaults
 * (updateSettingsSuccessHandler).
 */
public final class UpdateSettingsSuccessHandler implements Function2 {
    public final PreferencesViewModel viewModel;

    public UpdateSettingsSuccessHandler(PreferencesViewModel viewModel, Continuation completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result, Object continuation) {
        UpdateSettingsSuccessHandlerKt.updateSettingsSuccessHandler(this.viewModel, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
