/*
 * Listens for the make-available broadcast through a receiver exposed as a flow, calls the session
 * merge use case with the USER flag source, and shows the outcome as a toast. Collection suspends
 * the caller until the flow ends.
 */
package app.availability

import app.extensions.registerReceiverAsFlow
import result.ApiResult
import bonus.flags.BonusFlagSource
import com.lorvonix.R
import com.lorvonix.service.availability.BusyStateService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

internal class ReceiverRegistration(private val service: BusyStateService) {
    suspend operator fun invoke() {
        // The unlimited buffer lets intents keep arriving while the collector is still awaiting an
        // earlier API call.
        arrayOf("com.lorvonix.receiver.MAKE_AVAILABLE").registerReceiverAsFlow(service)
            .buffer(Channel.UNLIMITED)
            .collect { intent ->
                if (intent.action == "com.lorvonix.receiver.MAKE_AVAILABLE") {
                    // Success shows the available-status text; failure shows the error's own
                    // message, or the busy-status text when that message is null.
                    when (val result = service.mergeSessionRestoreUseCase.executeApi(BonusFlagSource.USER)) {
                        is ApiResult.Success -> {
                            service.toastPresenter.showMessage(
                                1,
                                service.resources.getString(R.string.notification_available_status),
                            )
                        }

                        is ApiResult.Failure -> {
                            service.toastPresenter.showMessage(
                                1,
                                result.error.message ?: service.resources.getString(R.string.notification_busy_status),
                            )
                        }
                    }
                }
            }
    }
}
