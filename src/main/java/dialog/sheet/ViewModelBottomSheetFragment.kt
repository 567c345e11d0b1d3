package dialog.sheet

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import app.webpage.fragments.BaseWebFragment

/**
 * Bottom sheet screen bound to its view model, as the sheets and their handlers know it; it opens
 * further screens in the host activity's container.
 */
abstract class ViewModelBottomSheetFragment<VM : BaseViewModel2, VB : ViewDataBinding> :
    ViewModelBottomSheetDialogFragment<VM, VB>() {

    /** Opens [page] under the tag [id] in the host activity's container. */
    fun navigateTo(page: BaseWebFragment<*, *>?, id: String, data: Bundle?) {
        navigate(page, id, data)
    }
}
