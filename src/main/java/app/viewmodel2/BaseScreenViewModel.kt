package app.viewmodel2

import app.extensions.postSuccess
import app.resources.ResourceProvider
import result.ApiResult

/**
 * Base for the main screens. It adds the shared error handling and the agreement sheet to
 * [BaseViewModel2], so the screen, dialog and lifecycle behaviour is the same as there.
 */
abstract class BaseScreenViewModel : BaseViewModel2() {

    /**
     * The general error handler of a screen: the failure is shown in the error dialog, and
     * callback runs when the dialog is closed.
     */
    fun handleError(
        error: ApiResult.Failure,
        resources: ResourceProvider,
        callback: () -> Unit,
    ) {
        showError(error, resources, callback)
    }

    /**
     * Handles a failure without the resources: only a failure with a description posts it on
     * errors; one without a description is dropped.
     */
    fun handleError(error: ApiResult.Failure) {
        error.error.description?.let { errorMessages.postSuccess(it) }
    }

    /**
     * Opens the agreement sheet. requestKey goes into the agreement id slot of
     * navigateToAgreement (the key the result comes back under), content is the alert text and
     * isMandatory decides whether the agreement must be accepted. Null texts are sent empty.
     */
    fun showAgreementDialog(
        requestKey: String,
        title: String?,
        content: String?,
        url: String?,
        buttonText: String?,
        isMandatory: Boolean,
        vararg extras: Pair<String, Any?>,
    ) {
        navigateToAgreement(
            agreementId = requestKey,
            title = title.orEmpty(),
            url = url.orEmpty(),
            button = buttonText.orEmpty(),
            alert = content.orEmpty(),
            agreementRequired = isMandatory,
            extras = extras
        )
    }
}
