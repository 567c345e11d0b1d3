package contact

import android.view.View
import app.extensions.execute

/**
 * Click callback of the contact screen, chosen by [kind]: 0 sends the typed message through
 * ContactUsUseCase; on success the "message sent" dialog is shown, a failure goes to showError.
 */
internal class ContactClickListener(
    private val fragment: ContactUsFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // The binding keeps the typed text trimmed in labelAddressTitle.
                val message = viewModel.labelAddressTitle.get().orEmpty()
                if (message.isBlank()) return
                viewModel.execute(
                    serviceCall = { ContactUsAction(viewModel, message).run() },
                    onSuccess = { ContactUsDialogAction(viewModel).run() },
                    onError = { ContactUsResultAction(it, viewModel).run() }
                )
            }
        }
    }
}
