package ui.input

import android.text.TextWatcher
import app.callback.ChangeValidator
import app.feedback2.ToastPresenter

/**
 * The form field bound by the validated form layouts; behaves as [FormField].
 */
open class ValidatedField(validator: ChangeValidator<String>, toastPresenter: ToastPresenter, watcher: TextWatcher?) :
    FormField(validator, toastPresenter, watcher) {

    /** Told when the field's text changed. */
    fun interface OnChangeListener {
        fun onChange()
    }
}
