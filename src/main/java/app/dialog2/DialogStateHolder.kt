/*
 * Holds a plain mutable record of dialog state with the same visual and button fields as
 * DialogFactory.DialogBuilder, plus an extras object created once for each record.
 */
package app.dialog2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.dialog.DialogModel

class DialogStateHolder {
    class DialogStateData {
        var cancelable: Boolean = false
        var outsideTouch: Boolean = false

        @DrawableRes
        var iconRes: Int = 0

        @ColorRes
        var tintRes: Int = 0
        var title: String? = null
        var text: String? = null
        var positiveButton: DialogModel? = null
        var negativeButton: DialogModel? = null
        val extras = DialogStateHolderExtras()
    }
}
