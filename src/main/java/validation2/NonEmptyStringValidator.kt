/*
 * Checks that a value is a non-empty string. The value is cast to String?, so a non-null value
 * that isn't a string throws ClassCastException instead of a ValidatorException.
 */
package validation2

import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class NonEmptyStringValidator(
    stringProvider: ResourceProvider
) : ChangeValidator<Any?> {
    /**
     * The message is looked up once, when the validator is created.
     */
    private val message: String = stringProvider.getString(2132017535)

    override fun validate(value: Any?) {
        val stringValue = value as String?
        if (stringValue.isNullOrEmpty()) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, message)
        }
    }

    override fun onChanged(value: Any?) {
        val stringValue = value as String?
        if (stringValue.isNullOrEmpty()) {
            // While editing, an empty value fails with type NONE and no text, unlike validate's
            // inline message.
            throw ValidatorException(ValidatorException.ErrorType.NONE, "")
        }
    }
}
