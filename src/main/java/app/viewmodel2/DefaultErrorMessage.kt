package app.viewmodel2

/**
 * The callback given to showError when nothing has to run after the error dialog is closed: it
 * does nothing, so the dialog just shows the error text.
 */
class DefaultErrorMessage : () -> Unit {
    override fun invoke() {}
}
