/*
 * A form field checked by a StringValidator, with no text watcher attached.
 */
package ui.input

import app.feedback2.ToastPresenter
import app.validation4.StringValidator

class ContextBackedField(
    val context: StringValidator,
    toast: ToastPresenter,
) : FormField(context, toast, null)
