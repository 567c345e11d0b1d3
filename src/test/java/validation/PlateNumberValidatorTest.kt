/*
 * Robolectric tests of PlateNumberValidator, with its messages read through a ResourceProvider
 * over the test Application, so the expected strings come from the same resources. validate() is
 * exercised for a finished plate and onChanged() for one being typed.
 */
package validation

import android.app.Application
import app.feedback2.ResourceProvider
import com.lorvonix.R
import com.lorvonix.common.validator.assertRejected
import com.lorvonix.common.validator.ValidatorException.ErrorType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Vehicle form (job B): the plate number field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlateNumberValidatorTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val validator by lazy { PlateNumberValidator(ResourceProvider(context)) }

    @Test
    fun turkishPlatesPassSpacedOrCompact() {
        validator.validate("34 ABC 123")
        // A compact plate with one letter and one digit is accepted too; returning without an
        // exception is the pass.
        validator.validate("06A1")
    }

    @Test
    fun emptyPlateGetsTheEmptyMessage() =
        assertRejected(ErrorType.INLINE, context.getString(R.string.field_error_plate_empty)) { validator.validate("") }

    @Test
    fun cityCodeZeroIsInvalid() =
        assertRejected(ErrorType.INLINE, context.getString(R.string.field_error_plate_invalid)) { validator.validate("00 A 1") }

    @Test
    fun whileTypingOnlyEmptyIsRejectedSilently() {
        // While typing, empty input is still rejected, but with ErrorType.NONE and no message; a
        // partial plate such as "3" must pass.
        assertRejected(ErrorType.NONE, "") { validator.onChanged("") }
        validator.onChanged("3")
    }
}
