package ui.input

import android.text.TextWatcher
import app.callback.ChangeValidator
import app.feedback2.ToastPresenter

/**
 * The validated input field of the change-password form (current password); behaves as
 * [FormField].
 */
class ValidatedInputField(v: ChangeValidator<String>, d: ToastPresenter, watcher: TextWatcher?) :
    FormField(v, d, watcher)
