/*
 * Checks text input: validate lets null or empty through and throws an inline error when
 * InputRules rejects the text. onChanged throws a NONE-type exception for null or empty values.
 */
package app.validation2

import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class TextFieldValidator(resourceProvider: ResourceProvider) : ChangeValidator<Any> {
    val message = resourceProvider.getString(R.string.n_error_non_char_message_template)

    override fun validate(value: Any?) {
        // A non-String value makes this cast throw ClassCastException.
        val input = value as String?
        if (!input.isNullOrEmpty() && !InputRules.isValid(input)) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, message)
        }
    }

    override fun onChanged(value: Any?) {
        when (value as String?) {
            null, "" -> throw ValidatorException(ValidatorException.ErrorType.NONE, "")
            else -> {}
        }
    }
}
