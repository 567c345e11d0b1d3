package app.hilt.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import result.ApiResult;

/**
 * The error callback of the preferences save, as the binding hands it to executeWithDefaults
 * (updateSettingsErrorCollector).
 */
public final class UpdateSettingsErrorCollector implements Function2 {
    public final PreferencesViewModel viewModel;

    public UpdateSettingsErrorCollector(PreferencesViewModel viewModel, Continuation completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error, Object continuation) {
        UpdateSettingsErrorCollectorKt.updateSettingsErrorCollector(this.viewModel, (ApiResult.Failure) error);
        return Unit.INSTANCE;
    }
}
