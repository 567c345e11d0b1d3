package cancel.reason.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Show listener of the cancel-reason bottom sheet: opens the sheet fully expanded, so the reasons
 * and both buttons are visible without dragging, and skips the collapsed state on the way down.
 */
internal class DialogSetupHandler(private val dialog: DialogInterface) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val sheet = (dialog as? android.app.Dialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
