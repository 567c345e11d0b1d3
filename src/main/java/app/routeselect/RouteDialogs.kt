package app.routeselect

import app.dialog.DialogModel
import app.dialog2.DialogFactory

/**
 * Builds the dialogs of the route selection screen: a small builder block over
 * [DialogFactory.DialogBuilder], and button actions from plain listeners.
 */
object RouteDialogs {

    class Scope(private val builder: DialogFactory.DialogBuilder) {
        fun title(text: String?) { builder.title = text }
        fun icon(iconRes: Int) { builder.iconRes = iconRes }
        fun tint(tintRes: Int) { builder.tintRes = tintRes }
        fun cancelable(cancelable: Boolean) { builder.cancelable = cancelable }
        fun outsideTouch(outsideTouch: Boolean) { builder.outsideTouch = outsideTouch }
        fun positiveButton(dialogModel: DialogModel) { builder.positiveButton = dialogModel }
        fun negativeButton(dialogModel: DialogModel) { builder.negativeButton = dialogModel }
    }

    fun builder(block: Scope.() -> Unit): DialogFactory.DialogBuilder =
        DialogFactory.DialogBuilder().also { Scope(it).block() }

    fun fromListener(listener: () -> Unit): DialogModel.DialogAction =
        DialogModel.DialogFactory.ListenerDialogAction(listener)
}
