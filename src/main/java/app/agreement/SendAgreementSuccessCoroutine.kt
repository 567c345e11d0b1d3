package app.agreement

import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel
import events.Event
import kotlin.coroutines.Continuation

/** The answer was taken: the page's result is posted as accepted. */
class SendAgreementSuccessCoroutine(
    private val viewModel: AgreementWebViewViewModel,
    continuation: Continuation<*>?,
) : suspend (EmptyResponse) -> Unit {

    override suspend fun invoke(response: EmptyResponse) {
        viewModel.mutableResult.value = Event(true)
    }
}
