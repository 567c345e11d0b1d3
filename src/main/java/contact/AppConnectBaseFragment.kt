package contact

import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelFragment

/**
 * Base of the help screens tracked by AppConnect: a [ViewModelFragment] that names itself by
 * [screenName] and binds its observers in [observeViewModel].
 */
abstract class AppConnectBaseFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>() {

    /** Constant key of the screen for tracking. */
    abstract val screenName: String

    /** Binds the screen's observers; overrides call super to keep the base ones. */
    open fun observeViewModel() {
        super.bindObservers()
    }

    final override fun bindObservers() {
        observeViewModel()
    }
}
