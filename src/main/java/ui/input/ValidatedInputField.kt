package ui.input

import android.text.TextWatcher
import app.callback.ChangeValidator
import app.feedback2.ToastPresenter

/**
 * The validated input field of the change-password form (current password); behaves as
 * [FormField].
 */
class ValidatedInputField(validator: ChangeValidator<String>, toastPresenter: ToastPresenter, watcher: TextWatcher?) :
    FormField(validator, toastPresenter, watcher)
