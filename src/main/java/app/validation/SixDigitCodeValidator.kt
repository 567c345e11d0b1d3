/*
 * Checks a confirmation code. validate rejects null or any length other than six, and onChanged
 * rejects only null or empty input.
 */
package app.validation

import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class SixDigitCodeValidator(resourceProvider: ResourceProvider) : ChangeValidator<String?> {

    private val errorMessage = resourceProvider.getString(R.string.error_confcode)

    override fun validate(value: String?) {
        // null, "" and "12345" all throw the INLINE error, with the message read once at
        // construction.
        if (value.isNullOrEmpty() || value.length != 6) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, errorMessage)
        }
    }

    override fun onChanged(value: String?) {
        if (value.isNullOrEmpty()) {
            throw ValidatorException(ValidatorException.ErrorType.NONE, "")
        }
    }
}
