package app.base

import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelFragment

/**
 * Base of the app's data-bound screens: the layout is inflated into binding, the view model is
 * bound to it and its navigation events are handled by [ViewModelFragment].
 */
abstract class BaseFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>() {

    /**
     * Closes this screen by popping it off the back stack.
     */
    fun close() {
        navigateBack()
    }
}
