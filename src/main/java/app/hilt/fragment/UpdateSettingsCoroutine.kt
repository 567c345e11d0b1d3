package app.hilt.fragment

import app.extensions.executeWithDefaults
import com.lorvonix.domain.model.parammodel.UpdatePreferencesParamModel

/**
 * Sends the given theme with the current toggle value, which may not be saved yet.
 */
suspend fun updateSettingsCoroutine(
    viewModel: PreferencesViewModel,
    theme: String
) =
    viewModel.mergeUpdatePreferencesUseCase.executeApi(
        UpdatePreferencesParamModel(
            navigation = theme,
            isPetAccept = viewModel.notificationsEnabled.get()
        )
    )

/**
 * The save button: sends [navigationType] with the current notification toggle, then runs the
 * success handler or the error collector. Mask 24 leaves out the completion callback and shows the
 * loading overlay.
 */
fun PreferencesViewModel.saveSettings(navigationType: String) = executeWithDefaults(
    { updateSettingsCoroutine(this, navigationType) },
    { updateSettingsSuccessHandler(this, it) },
    { updateSettingsErrorCollector(this, it) },
    null,
    false,
    24,
)
