package legalinfo

import android.view.View
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelFragment

/**
 * Base of the legal-information screens: a [ViewModelFragment] whose views are set up in
 * [onViewCreated] once bound, and which names itself for screen tracking.
 */
abstract class BaseFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>() {

    /** Constant key of the screen for tracking. */
    abstract fun getScreenName(): String

    /** Sets up the bound views. */
    abstract fun onViewCreated(view: View)

    final override fun setupViews(view: View) {
        onViewCreated(view)
    }
}
