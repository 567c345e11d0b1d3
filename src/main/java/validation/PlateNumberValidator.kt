/*
 * Checks vehicle plate numbers. validate throws an INLINE error with the empty or the invalid
 * message. onChanged only checks emptiness and throws a NONE-type error with a blank message. Both
 * messages are read from resources once, at construction.
 */
package validation

import com.lorvonix.R
import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class PlateNumberValidator(
    resourceProvider: ResourceProvider
) : ChangeValidator<Any?> {

    private val emptyMessage = resourceProvider.getString(R.string.field_error_plate_empty)
    private val invalidMessage = resourceProvider.getString(R.string.field_error_plate_invalid)

    @Throws(ValidatorException::class)
    override fun validate(value: Any?) {

        // Any non-null value that is not a String makes this cast throw ClassCastException.
        val data = value as String?

        if (data.isNullOrEmpty()) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, emptyMessage)
        }

        // matches needs the whole string to fit: "34 ABC 1234" passes, while "00 A 1" and "34 abc
        // 1" fail.
        if (!data.matches(PATTERN)) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, invalidMessage)
        }
    }

    @Throws(ValidatorException::class)
    override fun onChanged(value: Any?) {
        val data = value as String?
        if (data.isNullOrEmpty()) {
            // Empty input is reported here with type NONE and no text, unlike validate's INLINE
            // message.
            throw ValidatorException(ValidatorException.ErrorType.NONE, "")
        }
    }

    private companion object {

        /**
         * The pattern is two digits from 01 to 99, an optional space, one to three capital
         * letters, an optional space, then one to five digits.
         */
        val PATTERN = "(0[1-9]|[1-9][0-9]) ?[A-Z]{1,3} ?\\d{1,5}".toRegex()
    }
}
