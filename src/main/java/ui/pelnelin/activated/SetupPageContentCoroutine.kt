package ui.pelnelin.activated

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvonix.domain.model.uimodel.PosActivationApplicationCompletedDTO
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * The rest of the activated page, after its texts and list: the action button. It is set again on
 * every resume, so coming back after installing the POS app turns "download" into "open". A new
 * run replaces the previous one.
 */
class SetupPageContentCoroutine(
    private val fragment: PelneLinActivatedFragment,
    private val dto: PosActivationApplicationCompletedDTO,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = scope.coroutineContext.job
        fragment.entries.forEach { it.cancel() }
        fragment.entries.clear()
        fragment.entries.add(job)
        job.invokeOnCompletion { fragment.entries.remove(job) }
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val button = fragment.binding.actionButton
            if (fragment.viewModel.isPosAppInstalled()) {
                button.text = dto.openButtonText
                button.setOnClickListener { fragment.openPosPayment() }
            } else {
                button.text = dto.downloadButtonText
                button.setOnClickListener { fragment.openPosAppStore() }
            }
        }
    }
}
