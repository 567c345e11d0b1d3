/*
 * Adds no behaviour to FormField and forwards its validator, toast presenter and optional text
 * watcher unchanged.
 */
package ui.input

import android.text.TextWatcher
import app.callback.ChangeValidator
import app.feedback2.ToastPresenter

class ValidatedFieldD(validator: ChangeValidator<String>, toastPresenter: ToastPresenter, watcher: TextWatcher?) :
    FormField(validator, toastPresenter, watcher)
