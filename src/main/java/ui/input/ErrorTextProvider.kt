/*
 * Supplies PhoneValidator's length and phone error texts from string resources. Each text is read
 * through the host field's context at the moment it is requested.
 */
package ui.input

import com.lorvonix.R
import validation3.PhoneValidator

class ErrorTextProvider(
    val host: ResourceBackedField,
) : PhoneValidator.MessageProvider {
    override val lengthMessage: String get() =
        host.context.getString(R.string.title_info_default_sample)

    override val phoneMessage: String get() =
        host.context.getString(R.string.cpInputPhoneNumberError)
}
