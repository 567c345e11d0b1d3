package app.hilt

/**
 * The confirm action of the profile-updated dialog: a changed vehicle restores the session
 * (confirmSelection); otherwise the screen stays in view mode.
 */
class AuthSession(
    private val sessionRestoreNeeded: Boolean,
    private val viewModel: EditDriverViewModel,
) : () -> Unit {

    override fun invoke() {
        if (sessionRestoreNeeded) {
            viewModel.confirmSelection()
        }
    }
}
