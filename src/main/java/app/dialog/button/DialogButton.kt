package app.dialog.button

import app.dialog.DialogModel

/**
 * A dialog button: a DialogModel whose title is the caption (a string resource or a plain text),
 * that dismisses the dialog when dismiss is set, and runs its action on click.
 */
class DialogButton(
    val textRes: Int? = null,
    val text: String? = null,
    val dismiss: Boolean = true,
    action: DialogModel.DialogAction? = null,
    val style: Int = 0
) : DialogModel(titleResId = textRes, message = text, dismissible = dismiss, action = action) {

    /** A button with the caption res [textRes]. */
    constructor(textRes: Int, dismiss: Boolean, action: DialogModel.DialogAction?) :
        this(textRes = textRes, text = null, dismiss = dismiss, action = action)

    object Action {
        /**
         * Runs the callback on click; like every DialogAction only a marker is parcelled.
         */
        class Callback(private val callback: () -> Unit) : DialogModel.DialogAction() {
            override fun run() {
                callback()
            }
        }
    }

    companion object {

        /**
         * A dismissing button with the caption res. onClick (or action) runs on click; with
         * neither, the button only dismisses.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            text: Int,
            action: (() -> Unit)? = null,
            style: Int = 0,
            onClick: (() -> Unit)? = null
        ): DialogButton {
            val callback = onClick ?: action
            return DialogButton(
                textRes = text,
                dismiss = true,
                action = callback?.let { Action.Callback(it) },
                style = style
            )
        }

        @JvmStatic
        fun fromRes(textRes: Int, onClick: () -> Unit): DialogButton =
            DialogButton(textRes = textRes, dismiss = true, action = Action.Callback(onClick))

        @JvmStatic
        fun fromText(text: String, onClick: () -> Unit): DialogButton =
            DialogButton(text = text, dismiss = true, action = Action.Callback(onClick))

        /**
         * cancelable tells whether a click also dismisses the dialog.
         */
        @JvmStatic
        fun positive(titleRes: Int, cancelable: Boolean, action: () -> Unit): DialogButton =
            DialogButton(textRes = titleRes, dismiss = cancelable, action = Action.Callback(action))

        @JvmStatic
        fun negative(titleRes: Int, listener: () -> Unit): DialogButton =
            DialogButton(textRes = titleRes, dismiss = true, action = Action.Callback(listener))
    }
}
