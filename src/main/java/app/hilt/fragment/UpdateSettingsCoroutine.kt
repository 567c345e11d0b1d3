/*
 * Sends a preferences update with the theme argument in the navigation field and the current
 * notification flag as isPetAccept.
 */
package app.hilt.fragment

import com.lorvonix.domain.model.parammodel.UpdatePreferencesParamModel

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
