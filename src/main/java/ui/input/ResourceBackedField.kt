/*
 * A phone input field whose PhoneValidator gets an ErrorTextProvider bound to this field. Its
 * validation messages therefore come from the resources passed in as context.
 */
package ui.input

import app.feedback2.ResourceProvider as AppResourceProvider
import app.feedback2.ToastPresenter
import app.resources.ResourceProvider
import validation3.PhoneValidator

class ResourceBackedField(
    validator: PhoneValidator,
    context: AppResourceProvider,
    toast: ToastPresenter,
) : FormField(validator, toast, null) {
    val context: ResourceProvider = context

    init {
        // Properties initialize in order, so context is already set when this runs. The provider
        // reads context only when a message is requested.
        validator.messageProvider = ErrorTextProvider(this)
    }
}
