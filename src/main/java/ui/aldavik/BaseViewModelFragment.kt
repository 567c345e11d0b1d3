package ui.aldavik

import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import tabs.HostFragmentCompanion
import ui.base2.ViewModelFragment

/**
 * Base of the screens shown as a bottom tab: a [ViewModelFragment] that names itself for
 * tracking and tells which tab it belongs to.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>() {

    /** Constant key of the screen for tracking. */
    abstract val screenName: String

    /** The bottom tab this screen is shown in. */
    abstract val screenType: HostFragmentCompanion
}
