/*
 * Checks SixDigitCodeValidator. validate accepts six characters and rejects five or seven with an
 * INLINE error carrying the app's error_confcode text. onChanged, the per-edit check, rejects an
 * empty field with type NONE and an empty message, and lets a partial code through.
 */
package app.validation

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

/** Reset password with the SMS code (job A): the code field takes exactly six characters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SixDigitCodeValidatorTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Built lazily, on first use inside a test.
     */
    private val validator by lazy { SixDigitCodeValidator(ResourceProvider(context)) }

    @Test
    fun sixCharactersPass() = validator.validate("123456")

    @Test
    fun otherLengthsGetTheCodeError() {
        val message = context.getString(R.string.error_confcode)
        assertRejected(ErrorType.INLINE, message) { validator.validate("12345") }
        assertRejected(ErrorType.INLINE, message) { validator.validate("1234567") }
    }

    @Test
    fun whileTypingOnlyEmptyIsRejectedSilently() {
        // An empty message with type NONE rejects the input without showing any text.
        assertRejected(ErrorType.NONE, "") { validator.onChanged("") }
        validator.onChanged("12")
    }
}
