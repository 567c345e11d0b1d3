/*
 * Robolectric tests of PhoneValidator for a ten-digit mobile number beginning with 5. validate()
 * judges a finished number and onChanged() one being typed, and a replaceable MessageProvider
 * supplies the two rejection texts. The default messages are read from the app's resources through
 * the Application.
 */
package validation3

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

/** Login, forgot and reset password, suggest a driver (jobs A, H): the mobile number, ten digits starting with 5. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneValidatorTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val validator by lazy { PhoneValidator(ResourceProvider(context)) }

    @Test
    fun mobileNumberPasses() = validator.validate("5321234567")

    @Test
    fun lengthIsCheckedBeforeThePrefix() =
        assertRejected(ErrorType.INLINE, context.getString(R.string.phone_length)) { validator.validate("512345678") }

    @Test
    fun numberNotStartingWithFiveIsInvalid() =
        assertRejected(ErrorType.INLINE, context.getString(R.string.phone_invalid)) { validator.validate("2121234567") }

    @Test
    fun messageProviderOverridesTheDefaults() {
        // Once set, the provider's texts replace the resource strings: "53" is too short and gets
        // lengthMessage, while the ten digits starting with 4 get phoneMessage.
        validator.messageProvider = object : PhoneValidator.MessageProvider {
            override val phoneMessage = "custom prefix"
            override val lengthMessage = "custom length"
        }
        assertRejected(ErrorType.INLINE, "custom length") { validator.validate("53") }
        assertRejected(ErrorType.INLINE, "custom prefix") { validator.validate("4321234567") }
    }

    @Test
    fun whileTypingThePrefixIsCheckedButNotTheLength() {
        // While typing, "53" passes despite its length, "0" already breaks the prefix and is
        // rejected inline, and empty input is rejected silently.
        validator.onChanged("53")
        assertRejected(ErrorType.INLINE, context.getString(R.string.phone_invalid)) { validator.onChanged("0") }
        assertRejected(ErrorType.NONE, "") { validator.onChanged("") }
    }
}
