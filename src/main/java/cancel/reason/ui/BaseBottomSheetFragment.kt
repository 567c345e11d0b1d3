package cancel.reason.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the cancel-reason bottom sheets; they inflate and bind their own content.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
