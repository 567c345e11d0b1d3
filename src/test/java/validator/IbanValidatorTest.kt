/*
 * Robolectric tests of IbanValidator's checks, each with its own resource message: length first,
 * then country (TR unless allowNonTurkish is set), then the mod-97 checksum. validate() judges the
 * full IBAN. onChanged() judges the text being typed, where only the country error is shown.
 */
package validator

import android.app.Application
import com.lorvonix.R
import com.lorvonix.common.validator.assertRejected
import com.lorvonix.common.validator.ValidatorException.ErrorType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Payment account channel (job B): the IBAN rules of the candidate's payment account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IbanValidatorTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val validator by lazy { IbanValidator(app.feedback2.ResourceProvider(context)) }

    @Test
    fun validTurkishIbanPassesWithOrWithoutSpaces() {
        // The IBAN has 26 characters, country TR and check digits 33. The spaced form on the next
        // line must pass too, so spaces are not counted.
        validator.validate("TR330006100519786457841326")
        validator.validate("TR33 0006 1005 1978 6457 8413 26")
    }

    @Test
    fun wrongLengthIsReportedFirst() =
        assertRejected(ErrorType.INLINE, context.getString(R.string.iban_validation_failure_wrong_length)) {
            // Only 24 characters and country XX: the length message comes out, not the country
            // one.
            validator.validate("XX3300061005197864578413")
        }

    @Test
    fun nonTurkishIbanIsRejectedUnlessAllowed() {
        assertRejected(ErrorType.INLINE, context.getString(R.string.iban_validation_failure_wrong_country)) {
            validator.validate("DE330006100519786457841326")
        }
        // Allowed countries still go through the mod-97 check (this number's digits belong to TR).
        validator.allowNonTurkish = true
        assertRejected(ErrorType.INLINE, context.getString(R.string.iban_validation_failure_wrong_format)) {
            validator.validate("DE330006100519786457841326")
        }
    }

    @Test
    fun wrongCheckDigitsFailTheChecksum() =
        assertRejected(ErrorType.INLINE, context.getString(R.string.iban_validation_failure_wrong_format)) {
            // These are the same digits as the passing IBAN but with check digits 34 instead of
            // 33, so only the checksum can fail.
            validator.validate("TR340006100519786457841326")
        }

    @Test
    fun whileTypingOnlyCountryIsShownAndShortInputStaysSilent() {
        // Two letters are enough for the country to be judged while typing.
        assertRejected(ErrorType.INLINE, context.getString(R.string.iban_validation_failure_wrong_country)) {
            validator.onChanged("DE")
        }
        // A partial "TR33 0006" is rejected with ErrorType.NONE and no message, and the full valid
        // IBAN on the next line passes while typing.
        assertRejected(ErrorType.NONE, "") { validator.onChanged("TR33 0006") }
        validator.onChanged("TR330006100519786457841326")
    }
}
