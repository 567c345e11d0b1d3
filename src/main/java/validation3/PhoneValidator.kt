/*
 * Checks phone number text in two modes: validate for the final value and onChanged while the user
 * types. Failures throw ValidatorException with messages from messageProvider when one is set,
 * otherwise from string resources. validate requires exactly ten characters beginning with 5.
 * onChanged checks only the leading 5 and reports an empty field with type NONE.
 */
package validation3

import com.lorvonix.R
import app.callback.ChangeValidator
import app.resources.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class PhoneValidator(resourceProvider: ResourceProvider) : ChangeValidator<Any?> {

    private val phoneMessage: String = resourceProvider.getString(R.string.phone_invalid)

    private val lengthMessage: String = resourceProvider.getString(R.string.phone_length)

    // When set, its messages take precedence over the default ones.
    var messageProvider: MessageProvider? = null

    override fun validate(value: Any?) {
        // A value that is not a String makes this cast throw ClassCastException instead of a
        // ValidatorException.
        val text = value as String?
        if (text.isNullOrEmpty() || text.length != LENGTH) {
            val message =
                messageProvider?.lengthMessage ?: lengthMessage
            throw ValidatorException(ValidatorException.ErrorType.INLINE, message)
        }
        if (!text.startsWith("5")) {
            throw ValidatorException(
                ValidatorException.ErrorType.INLINE,
                messageProvider?.phoneMessage ?: phoneMessage
            )
        }
    }

    override fun onChanged(value: Any?) {
        val text = value as String?
        if (text.isNullOrEmpty()) {
            // Empty input throws type NONE with an empty message instead of an inline error.
            throw ValidatorException(ValidatorException.ErrorType.NONE, "")
        }
        if (!text.startsWith("5")) {
            throw ValidatorException(
                ValidatorException.ErrorType.INLINE,
                messageProvider?.phoneMessage ?: phoneMessage
            )
        }
    }

    interface MessageProvider {

        val phoneMessage: String

        val lengthMessage: String
    }

    companion object {
        private const val LENGTH = 10
    }

}
