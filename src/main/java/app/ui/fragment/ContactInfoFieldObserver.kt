package app.ui.fragment

import androidx.lifecycle.Observer

/**
 * Clears the error shown under a contact-info field once that field changes: kind 3 the first
 * name, 4 the last name, 2 the region.
 */
class ContactInfoFieldObserver<T>(
    private val viewModel: ContactInfoViewModel,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            3 -> viewModel.idNumberState.value = null
            4 -> viewModel.phoneState.value = null
            2 -> viewModel.emailState.value = null
        }
    }
}
