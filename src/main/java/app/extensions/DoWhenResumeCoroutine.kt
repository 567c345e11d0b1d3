package app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that doWhenResume launches in a screen's lifecycle scope: [block] runs each time
 * the screen is resumed. The continuation argument of its compiled form is not used.
 */
class DoWhenResumeCoroutine(
    private val owner: LifecycleOwner,
    private val block: suspend () -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) { block() }
    }
}
