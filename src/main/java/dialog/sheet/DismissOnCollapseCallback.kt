package dialog.sheet

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class DismissOnCollapseCallback(
	private val owner: BaseBottomSheetDialog,
	private val behavior: BottomSheetBehavior<View>,
	private val dialog: Dialog,
) : BottomSheetBehavior.BottomSheetCallback(){
	override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

	override fun onStateChanged(bottomSheet: View, newState: Int) {
		// Check if prevent from dismissing
		val cancelable = owner.isSheetCancelable
		// Runs on every state change, so a non-cancelable sheet is pushed back to expanded
		// whenever it moves.
		if (!cancelable) {
			// Prevent from dismissing by expanding it
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
			return
		}

		// The callback removes itself first, so dismissing cannot trigger it
		// again.
		if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
			// Stop listening
			behavior.removeBottomSheetCallback(this)

			// Dismiss bottom sheet dialog
			dialog.dismiss()
		}
	}
}
