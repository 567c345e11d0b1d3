package app.payment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the end-trip dialogs: each one says whether it may be cancelled (back) and whether a
 * touch outside closes it.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract val outsideTouchable: Boolean

    abstract val cancellable: Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancellable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(outsideTouchable) }
}
