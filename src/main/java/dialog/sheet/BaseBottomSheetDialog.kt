package dialog.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Subclasses supply the cancel settings. Both the dialog and drag-to-hide follow
 * isSheetCancelable.
 */
public abstract class BaseBottomSheetDialog: BottomSheetDialogFragment() {
	public var dismissCallback: (() -> Unit)? = null

	private var cancelNotified = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// setStyle takes effect only before the dialog is created, so it runs here in onCreate.
		setupStyle()
	}

	/**
	 * isSheetCancelable and isCanceledOnTouchOutside are read once here. Later changes do not
	 * reach this dialog.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)

		// Initialize dialog behavior
		dialog.apply {
			// Set cancelable as specified
			setCancelable(isSheetCancelable)

			// Set cancelable whether the dialog be dismissed when touched outside of the dialog view
			setCanceledOnTouchOutside(isCanceledOnTouchOutside)

			// Let the dialog's window fill the screen and dim what is behind it
			window?.apply {
				setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
				addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

				// Strongly dim the content behind the dialog
				attributes.dimAmount = 0.9f
			}

			// Setup bottom sheet dialog expanding behavior so that the BS will take up entire
			// screen and can be collapsed by dragging down
			setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetDialog, this as BottomSheetDialog))
		}

		return dialog
	}

	/**
	 * Setup the bottom sheet's dialog style
	 */
	public open fun setupStyle() {
		// Frameless dialog with the app's bottom sheet theme
		setStyle(STYLE_NO_FRAME, 2132084004)
	}

	/**
	 * Setup the bottom sheet view's behavior
	 *
	 * @param bottomSheetDialog The current bottom sheet dialog
	 */
	public open fun setupBehavior(bottomSheetDialog: BottomSheetDialog) {
		// Set bottom sheet view's behavior
		BottomSheetBehavior.from(bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!).apply {
			// Expand the bottom sheet
			state = BottomSheetBehavior.STATE_EXPANDED

			// Set the bottom sheet view will be concealed while it's been collapsed to full screen,
			// since we don't need it to be shown over the peek view
			peekHeight = 0

			// Allow hiding by dragging only when the dialog is cancelable
			isHideable = isSheetCancelable

			// Make the bottom sheet dismiss the dialog when being dragged down
			DismissOnCollapseCallback(this@BaseBottomSheetDialog, this@apply, bottomSheetDialog).also {
				// addBottomSheetCallback skips a callback already registered, so repeated
				// setupBehavior calls do not register a second dismiss callback.
				addBottomSheetCallback(it)
			}
		}
	}

	/**
	 * dismissCallback is also invoked from onCancel, so callers are notified on either path.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		// Notify the dialog caller that the dialog is dismissed, unless onCancel already did
		if (!cancelNotified) dismissCallback?.invoke()
		cancelNotified = false

		super.onDismiss(dialog)
	}

	override fun onCancel(dialog: DialogInterface) {
		// Notify the dialog caller that the dialog is cancelled
		dismissCallback?.invoke()
		cancelNotified = true

		super.onCancel(dialog)
	}

	/**
	 * Function to bind the initialized view only once
	 *
	 * @param view The created view
	 */
	public abstract fun onBindView(view: View)

	/**
	 * Implementation of bottom sheet dialog's current cancellable property
	 */
	public abstract val isSheetCancelable: Boolean

	/**
	 * Implementation of bottom sheet dialog's current touch dismissible property
	 */
	public abstract val isCanceledOnTouchOutside: Boolean
}
