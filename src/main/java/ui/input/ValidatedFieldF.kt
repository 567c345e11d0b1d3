package ui.input

import android.text.TextWatcher
import app.callback.ChangeValidator
import app.feedback2.ToastPresenter

/**
 * Adds no behaviour to FormField; only the type name differs.
 */
class ValidatedFieldF(v: ChangeValidator<String>, d: ToastPresenter, watcher: TextWatcher?) :
    FormField(v, d, watcher)
