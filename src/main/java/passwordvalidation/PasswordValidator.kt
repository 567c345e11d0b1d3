/*
 * Validates a password on submit in stages: at least six characters, else an INLINE error; at most
 * ten, else a DEFAULT error; then a DEFAULT pattern error for common passwords or PasswordPatterns
 * matches. onChanged only flags null or empty input, with type NONE. All messages are resolved
 * once, at construction.
 */
package passwordvalidation

import com.lorvonix.R
import app.callback.ChangeValidator
import app.feedback2.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class PasswordValidator(resources: ResourceProvider) : ChangeValidator<Any?> {
    private val minLengthMessage = resources.getString(R.string.validation_lenght_min_6)
    private val maxLengthMessage = resources.getString(R.string.validation_lenght_max_10)
    private val patternMessage = resources.getString(R.string.validation_password_pattern)

    override fun validate(value: Any?) {
        val input = value as String?
        if (input.isNullOrEmpty() || input.length < 6) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, minLengthMessage)
        }

        // Input here has at least six characters, so only six to ten characters reach the pattern
        // checks.
        if (input.length > 10) {
            throw ValidatorException(ValidatorException.ErrorType.DEFAULT, maxLengthMessage)
        }

        // The comparison ignores case, so QWERTY is rejected just like qwerty.
        val matchedCommonPassword = COMMON_PASSWORDS.firstOrNull {
            it.equals(input, ignoreCase = true)
        }
        // TRIPLE_REPEAT searches anywhere in the input, so x1aaa9 fails; the other patterns are
        // anchored and must span the whole input, for example abcdef or 13579.
        val hasForbiddenPattern =
            matchedCommonPassword != null ||
                PasswordPatterns.ONLY_ONE_LETTER.containsMatchIn(input) ||
                PasswordPatterns.TRIPLE_REPEAT.containsMatchIn(input) ||
                PasswordPatterns.ASCENDING_FROM_ONE.matches(input) ||
                PasswordPatterns.ASCENDING_DIGITS.matches(input) ||
                PasswordPatterns.DESCENDING_TO_ONE.matches(input) ||
                PasswordPatterns.DESCENDING_TO_ZERO.matches(input) ||
                PasswordPatterns.ALPHABET_SEQUENCE.containsMatchIn(input)

        if (hasForbiddenPattern) {
            throw ValidatorException(ValidatorException.ErrorType.DEFAULT, patternMessage)
        }
    }

    override fun onChanged(value: Any?) {
        val input = value as String?
        if (input.isNullOrEmpty()) {
            throw ValidatorException(ValidatorException.ErrorType.NONE, "")
        }
    }

    private companion object {
        val COMMON_PASSWORDS = arrayOf("123456", "654321", "111111", "222222", "qwerty")
    }
}
