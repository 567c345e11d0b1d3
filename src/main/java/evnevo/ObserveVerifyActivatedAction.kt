package evnevo

internal class ObserveVerifyActivatedAction(private val viewModel: EvneVoViewModel) {
    /**
     * Suspends the caller while collecting verification changes.
     */
    suspend operator fun invoke() = viewModel.verifyActivatedUseCase.subscribe
        .collect(VerifyActivatedCollector(viewModel))
}
