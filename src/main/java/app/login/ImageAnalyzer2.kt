package app.login

/**
 * OK of the cancelled-trip alert at login: the login goes on as after any other unhandled-trip
 * outcome (BranchSupplier case 0 posts it).
 */
internal class ImageAnalyzer2(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        BranchSupplier(viewModel, 0).invoke()
    }
}
