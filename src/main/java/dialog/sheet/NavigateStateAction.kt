package dialog.sheet

import events.Command

internal class NavigateStateAction(
	private val navState: Command,
	private val fragment: ViewModelBottomSheetDialogFragment<*, *>,
)
{
	/**
	 * Commands other than Dismiss and Cancel are ignored.
	 */
	operator fun invoke() {
		// Dismiss fragment when dismiss action received
		if (navState == Command.Dismiss) {
			// Try dismissing the Bottom Sheet and leaving back to previous page
			fragment.dismiss()
		}
		// Finish the host activity when cancel action received
		else if (navState == Command.Cancel) {
			// Nothing happens when the fragment is no longer attached to an activity.
			fragment.activity?.finish()
		}
	}
}
