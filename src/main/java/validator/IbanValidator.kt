/*
 * Checks IBAN input and throws ValidatorException on failure. validate requires 26 characters
 * ignoring whitespace, a TR prefix unless allowNonTurkish is set, and a passing IbanChecksum,
 * while onChanged checks text as it is typed.
 */
package validator

import com.lorvonix.R
import app.callback.ChangeValidator
import app.extensions.orEmpty
import app.extensions.removeWhitespace
import app.resources.ResourceProvider
import com.lorvonix.common.validator.ValidatorException

class IbanValidator(
    resourceProvider: ResourceProvider
) : ChangeValidator<String?> {

    /**
     * When true, both methods skip the TR prefix check.
     */
    var allowNonTurkish = false

    private val lengthErrorMessage = resourceProvider.getString(
        R.string.iban_validation_failure_wrong_length
    )

    private val countryErrorMessage = resourceProvider.getString(
        R.string.iban_validation_failure_wrong_country
    )

    private val formatErrorMessage = resourceProvider.getString(
        R.string.iban_validation_failure_wrong_format
    )

    override fun validate(value: String?) {

        // Null or empty input fails here; spaces are not counted, so 30 characters with four
        // spaces pass.
        if (value.isNullOrEmpty() || value.removeWhitespace().length != 26) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, lengthErrorMessage)
        }

        if (!allowNonTurkish && !value.startsWith("TR")) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, countryErrorMessage)
        }

        if (!IbanChecksum.isValid(value)) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, formatErrorMessage)
        }
    }

    override fun onChanged(value: String?) {
        // Partial prefixes of TR pass: T and empty pass, TX fails.
        if (!allowNonTurkish && !value.orEmpty().startsWith("TR") && !"TR".startsWith(value.orEmpty())) {
            throw ValidatorException(ValidatorException.ErrorType.INLINE, countryErrorMessage)
        }

        // Wrong length throws with ErrorType NONE and an empty message; no checksum runs here.
        if (value.orEmpty().removeWhitespace().length != 26) {
            throw ValidatorException(ValidatorException.ErrorType.NONE, "")
        }
    }

}
