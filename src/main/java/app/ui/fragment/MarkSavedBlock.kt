/*
 * Suspend function object that sets saveResultState to Event(true) when invoked, which the
 * fragment receives through the alias. The continuation argument is ignored.
 */
package app.ui.fragment

import events.Event
import kotlin.coroutines.Continuation

class MarkSavedBlock(
    private val viewModel: ContactInfoViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (Unit) -> Unit {
    /**
     * Assigns value directly, which Android LiveData accepts only on the main thread.
     */
    override suspend operator fun invoke(unit: Unit) {
        viewModel.saveResultState.value = Event(true)
    }
}
