package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import dialog.sheet.BaseFragment2

/**
 * Base of the payment sheets (call centre): the subclass inflates its binding into [_binding] in
 * [createContentView] and fills the views in [setupDialogView]. Whether back or a touch outside
 * closes the sheet is set through [cancellable] and [outsideTouchable].
 */
abstract class BaseBottomSheetFragment<B : ViewBinding> : BaseFragment2() {

    var outsideTouchable: Boolean
        get() = outsideTouch
        set(value) {
            outsideTouch = value
        }

    var cancellable: Boolean
        get() = cancelable
        set(value) {
            cancelable = value
        }

    /** Set by the subclass in createContentView; cleared with the view. */
    protected var _binding: B? = null
        set(value) {
            field = value
            viewBinding = value
        }

    /** Valid between createContentView and onDestroyView. */
    val binding: B
        get() = _binding!!

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun setupDialogView(dialogView: View)

    final override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View = createContentView(inflater, parent)

    final override fun bindView(dialogView: View) = setupDialogView(dialogView)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
