/*
 * Checks that a value, cast to String, has at least six characters, and throws an INLINE
 * ValidatorException with a localized message when it is shorter; onChanged flags only null or
 * empty input.
 */
package passwordvalidation

import com.lorvonix.R
import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class MinLengthValidator(resources: ResourceProvider) : ChangeValidator<Any?> {
    private val minLengthMessage = resources.getString(R.string.validation_lenght_min_6)

    override fun validate(value: Any?) {
        // A non-null value that is not a String makes this cast throw ClassCastException rather
        // than ValidatorException.
        val input = value as String?
        if (input.isNullOrEmpty() || input.length < 6) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, minLengthMessage)
        }
    }

    override fun onChanged(value: Any?) {
        val input = value as String?
        if (input.isNullOrEmpty()) {
            // Empty input is signalled with type NONE and an empty message, unlike the INLINE
            // length error.
            throw ValidatorException(ValidatorException.ErrorType.NONE, "")
        }
    }
}
