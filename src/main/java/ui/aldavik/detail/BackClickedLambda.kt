package ui.aldavik.detail

/**
 * The toolbar back (and the error dialog's button): asks the fragment to leave the screen.
 */
class BackClickedLambda(
    private val viewModel: AldaVikDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.backEvents.emit(DetailEvent.NavigateBackEvent)
    }
}
