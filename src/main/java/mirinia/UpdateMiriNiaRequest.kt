package mirinia

class UpdateMiriNiaRequest(
    private val viewModel: MiriNiaViewModel,
    private val regionCodes: List<String>
) {
    /**
     * Passes the codes exactly as given; no filtering or deduplication happens here.
     */
    suspend operator fun invoke() = viewModel.updateMiriNiaUseCase.execute(regionCodes)
}
