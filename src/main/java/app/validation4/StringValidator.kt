/*
 * Checks an optional string and signals failure by throwing ValidatorException. onChanged rejects
 * null or empty input with ErrorType.NONE and no message.
 */
package app.validation4

import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException
import com.lorvonix.common.validator.ValidatorException.ErrorType

class StringValidator(val context: ResourceProvider) : ChangeValidator<String?> {

    var minLength = 0
    val emptyMessage = context.getString(R.string.profile_required_input)
    var lengthMessage = context.getString(R.string.profile_required_input)

    override fun onChanged(value: String?) {
        if (value.isNullOrEmpty()) throw ValidatorException(ErrorType.NONE, "")
    }

    /**
     * emptyMessage applies only when minLength is 0. With minLength 3, both null and "ab" fail
     * with lengthMessage, as their lengths count as 0 and 2.
     */
    override fun validate(value: String?) {
        if ((minLength == 0 && value.isNullOrEmpty())) throw ValidatorException(
            ErrorType.INLINE,
            emptyMessage
        )
        if ((value?.length ?: 0) < minLength) throw ValidatorException(ErrorType.INLINE, lengthMessage)
    }
}
