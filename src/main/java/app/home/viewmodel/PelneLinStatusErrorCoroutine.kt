/*
 * Handles a failed soft-POS status check in two stages. First it sets whether the soft-POS entry
 * is visible and logs that choice. Then, when showErrors is false, it reacts to the specific
 * cause, mostly with dialogs. The wrapper class binds showErrors, so executeWithDefaults can call
 * it with only the failure.
 */
package app.home.viewmodel

import kotlin.coroutines.Continuation
import com.lorvonix.domain.exception.PosApplicationPendingException
import com.lorvonix.domain.exception.PosForceUpdateRequiredException
import com.lorvonix.domain.exception.PosIsNotActiveException
import com.lorvonix.domain.exception.PosIsNotInstalledException
import com.lorvonix.domain.exception.PosIsNotVisibleException
import com.lorvonix.domain.exception.PosRegistrationRequiredException
import com.lorvonix.domain.exception.PosSoftUpdateRequiredException
import app.extensions.postSuccess
import app.extensions.postEmptySuccess
import app.dialog2.DialogFactory
import app.extensions.postEvent
import com.lorvonix.R
import app.dialog.button.DialogButton
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

suspend fun HomeViewModel.pelneLinStatusErrorCoroutine(it: ApiResult.Failure, showErrors: Boolean) {
    // Only a not-visible cause hides the entry; every other cause, unknown ones included, keeps it
    // shown and logs true.
    when (val cause = it.error) {
        is PosIsNotVisibleException -> {
            _showPelneLin.postEvent(false)
            logPelneLinVisibility(false)
        }
        else -> {
            _showPelneLin.postEvent(true)
            logPelneLinVisibility(true)
        }
    }
    // The cause-specific reactions below run only when showErrors is false; when it is true, only
    // the visibility update above happens.
    if (!showErrors) {
        val bridge = resources
        val cause = it.error
        // Dispatch on the cause. Both update causes carry updateURL. Pending and inactive causes
        // show a notice with an OK button. Not-installed and unknown causes share the default
        // error dialog. A registration cause opens the POS application without any dialog.
        when (cause) {
            is PosForceUpdateRequiredException -> {
                // The URL is read into a local value so the button's lambda opens this failure's
                // address whenever it is tapped later.
                val url = cause.updateURL
                dialogManager.show(DialogFactory.DialogBuilder().apply {
                    iconRes = 2131231257
                    tintRes = 2131099889
                    // With cancelable and outsideTouch off, the dialog stays open until a button
                    // is used; every dialog below repeats this setting.
                    cancelable = false
                    outsideTouch = false
                    title = bridge.getString(2132017263)
                    text = bridge.getString(2132018060)
                    positiveButton = DialogButton.create(2132018077, onClick = { _openWebPage.postEvent(url) })
                    negativeButton = DialogButton.create(2132018123)
                }, false)
            }

            is PosSoftUpdateRequiredException -> {
                val url = cause.updateURL
                dialogManager.show(DialogFactory.DialogBuilder().apply {
                    iconRes = 2131231257
                    tintRes = 2131099889
                    cancelable = false
                    outsideTouch = false
                    title = bridge.getString(2132017263)
                    text = bridge.getString(2132018073)
                    positiveButton = DialogButton.create(2132018077, onClick = { _openWebPage.postEvent(url) })
                    // Unlike in the force-update case, the second button here dismisses the dialog
                    // explicitly through dialogManager.
                    negativeButton = DialogButton.create(2132018078, onClick = { dialogManager.dismiss() })
                }, false)
            }

            is PosApplicationPendingException -> {
                dialogManager.show(DialogFactory.DialogBuilder().apply {
                    iconRes = 2131231257
                    tintRes = 2131099889
                    cancelable = false
                    outsideTouch = false
                    title = bridge.getString(2132017263)
                    text = bridge.getString(2132018056)
                    positiveButton = DialogButton.create(R.string.dialog_action_ok)
                }, false)
            }

            is PosIsNotActiveException -> {
                dialogManager.show(DialogFactory.DialogBuilder().apply {
                    iconRes = 2131231257
                    tintRes = 2131099889
                    cancelable = false
                    outsideTouch = false
                    title = bridge.getString(2132017263)
                    text = bridge.getString(2132018061)
                    positiveButton = DialogButton.create(R.string.dialog_action_ok)
                }, false)
            }

            is PosIsNotInstalledException -> showError(it, bridge, DefaultErrorMessage())
            is PosRegistrationRequiredException -> _openPosApplication.postEvent(true)
            else -> showError(it, bridge, DefaultErrorMessage())
        }
    }
}

/** The soft-POS status's failure step, as the home screen's click hands it to executeWithDefaults. */
class PelneLinStatusErrorCoroutine(
    completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
    private val showErrors: Boolean,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = viewModel.pelneLinStatusErrorCoroutine(failure, showErrors)
}
