/*
 * Asks the user to confirm closing the POS result by emitting a Yes/No dialog effect on the view
 * model's replayed dialog flow. Pressing Yes with a stored session token takes the amount from a
 * successful result. Offline it then opens the payment link at once; online it first calls the
 * void use case and opens the link with the token that call returns. A failed void call shows a
 * long snackbar instead. No carries no click action here, so nothing runs unless the user presses
 * Yes.
 */
package ui.pelnelin.posresult

import app.extensions.execute
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.lorvonix.domain.model.parammodel.VoidPosPaymentParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import ui.pelnelin.posresult.ResultEffect
import ui.pelnelin.posresult.PelneLinResultViewModel
import app.snackbar2.SnackbarUiModel
import app.snackbar2.SnackbarDuration
import app.snackbar.ButtonType
import app.snackbar.DialogButtonConfig
import app.snackbar.DialogData

class OnVoidTransactionClicked(
    private val viewModel: PelneLinResultViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched in the view model's scope (ActionHandler kind 1); the continuation argument is not used. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The dialog goes through dialogEvents, which replays its last value, so a collector that
        // subscribes after the emission still receives it.
        viewModel.dialogEvents.emit(
            ResultEffect.ShowDialog(
                data = DialogData(
                    title = null,
                    message = viewModel.resourceProvider.getString(app.R.string.txt_pos_result_close_txt_message),
                    primaryButtonConfig = DialogButtonConfig(
                        text = viewModel.resourceProvider.getString(app.R.string.txt_yes),
                        isPrimary = true,
                        type = ButtonType.NEGATIVE
                    ),
                    onPrimaryButtonClick = {
                        viewModel.sessionToken?.let { sessionToken ->
                            val currentState = viewModel.uiState2.value
                            // This runs only when the stored session token is non-null; without
                            // one the Yes button does nothing. The amount comes only from a
                            // Content state holding a Success result. While Loading, or for a Fail
                            // result, it is null, and openPaymentLink then leaves the stored
                            // amount untouched.
                            val amount =
                                (currentState as? ResultUiState.Content)?.result?.let { result ->
                                    (result as? TransactionResult.Success)?.amount
                                }
                            // Offline, the stored session token is reused without contacting the
                            // server.
                            if (viewModel.isOffline) {
                                viewModel.openPaymentLink(sessionToken, amount)
                            } else {
                                // The void call is made with the view model's transactionId and
                                // the stored token. On error the user sees a snackbar rather than
                                // the payment link.
                                execute(
                                    viewModel = viewModel,
                                    execution = { BaseApiUseCase.executeApi(viewModel.voidPosPaymentUseCase, VoidPosPaymentParameter(viewModel.transactionId, sessionToken)) },
                                    // The void call returns the session token to open the payment link with
                                    actionSuccess = { viewModel.openPaymentLink(it, amount) },
                                    actionError = {
                                        viewModel.dialogEvents.emit(
                                            ResultEffect.ShowSnackbar(
                                                SnackbarUiModel(
                                                    message = viewModel.resourceProvider.getString(app.R.string.txt_get_session_token_failed),
                                                    actionLabel = viewModel.resourceProvider.getString(app.R.string.txt_doit_later),
                                                    duration = SnackbarDuration.LONG
                                                )
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    },
                    secondaryButtonConfig = DialogButtonConfig(
                        text = viewModel.resourceProvider.getString(app.R.string.txt_no),
                        isPrimary = false,
                        type = ButtonType.NEUTRAL
                    )
                )
            )
        )
    }
}
