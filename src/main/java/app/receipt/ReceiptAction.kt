package app.receipt

import com.lorvonix.R

/**
 * Actions offered on a soft-POS revenue row. The sheet lists them in enum order, and a picked
 * position is read back as the ordinal (ItemSelectionHandler).
 */
enum class ReceiptAction(val titleRes: Int) {
    SHOW_SLIP(R.string.receipt_action_show_slip),
    VOID(R.string.receipt_action_void)
}
