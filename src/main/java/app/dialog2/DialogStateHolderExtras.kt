package app.dialog2

import dialog2.DialogListener

/**
 * The part of a dialog's state that is not a display field: the listener the dialog reports to.
 */
class DialogStateHolderExtras {
    var listener: DialogListener? = null
}
