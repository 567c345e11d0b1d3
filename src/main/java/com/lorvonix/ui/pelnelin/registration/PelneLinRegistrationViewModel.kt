package com.lorvonix.ui.pelnelin.registration

import candidate.onboarding.CandidateFormState as AppOptions
import com.lorvonix.R
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as NextTripRepository
import app.theme.ThemeOperator

class PelneLinRegistrationViewModel(
    private val options: AppOptions,
    private val resourceProvider: NextTripRepository,
    private val themeOperator: ThemeOperator
) : BaseViewModel() {

    fun showAgreementDialog() {
        // If legals or its legal entry is missing, the call returns without showing any dialog.
        val legalsUIModel = options.legals ?: return
        val legalUIModel = legalsUIModel.legal ?: return
        val tagId = "pos_agreement_result"
        // The message body is chosen by the current theme, dark or light.
        showDialog(
            tagId = tagId,
            title = legalUIModel.title,
            message = if (themeOperator.isDarkTheme()) legalUIModel.darkText else legalUIModel.lightText,
            positiveText = resourceProvider.getString(R.string.pelnelin_registration_agreement_button_text),
            negativeText = resourceProvider.getString(R.string.text_agreement_alert)
        )
    }
}
