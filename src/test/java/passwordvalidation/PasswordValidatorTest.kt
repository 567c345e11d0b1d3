package passwordvalidation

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

/** Driver login (job A): the password field (ViewModelCImpl.createLoginViewModel builds it with this validator). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordValidatorTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val validator by lazy { PasswordValidator(ResourceProvider(context)) }

    @Test
    fun lengthLimitsComeBeforeThePatterns() {
        assertRejected(ErrorType.INLINE, context.getString(R.string.validation_lenght_min_6)) { validator.validate("ab12") }
        // "1111111111111" would also break the pattern rules; the length message wins.
        assertRejected(ErrorType.DEFAULT, context.getString(R.string.validation_lenght_max_10)) {
            validator.validate("1111111111111")
        }
    }

    @Test
    fun eachWeakPatternIsRejected() {
        val pattern = context.getString(R.string.validation_password_pattern)
        // Each breaks one rule only: common list (any case), triple repeat, ascending from one (may end
        // in 0), ascending from zero, descending to one, descending to zero, alphabetical run.
        for (weak in listOf("QWERTY", "ab111c", "1234890", "012458", "987651", "876540", "abcdef")) {
            assertRejected(ErrorType.DEFAULT, pattern) { validator.validate(weak) }
        }
    }

    @Test
    fun mixedPasswordPasses() = validator.validate("abc123")

    @Test
    fun whileTypingOnlyEmptyIsRejectedSilently() {
        assertRejected(ErrorType.NONE, "") { validator.onChanged("") }
        validator.onChanged("a")
    }
}
