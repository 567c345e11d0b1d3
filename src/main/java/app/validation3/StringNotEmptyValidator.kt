/*
 * Rejects null or empty string values: validate throws an inline error with the resource message,
 * and onChanged throws a silent NONE error with an empty message.
 */
package app.validation3

import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class StringNotEmptyValidator(
    resourceProvider: ResourceProvider
) : ChangeValidator<Any> {

    /**
     * The message is read from resources once, when the validator is constructed.
     */
    val errorMessage = resourceProvider.getString(R.string.string_field_empty_error)

    override fun validate(value: Any?) {
        // A non-null value that is not a String makes this cast throw ClassCastException before
        // the emptiness check runs.
        if ((value as String?).isNullOrEmpty()) {
            throw ValidatorException(type = ValidatorException.Type.INLINE, errorMessage)
        }
    }

    override fun onChanged(value: Any?) {
        if ((value as String?).isNullOrEmpty()) {
            throw ValidatorException(type = ValidatorException.Type.NONE, errorMessage = "")
        }
    }
}
