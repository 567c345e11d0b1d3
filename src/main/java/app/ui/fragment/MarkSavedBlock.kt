package app.ui.fragment

import events.Event

class MarkSavedBlock(
    private val viewModel: ContactInfoViewModel
) {
    /**
     * The input is ignored. True is posted to saveResultState, which the fragment observes through
     * its alias.
     */
    suspend operator fun invoke(unit: Unit) {
        viewModel.saveResultState.value = Event(true)
    }
}
