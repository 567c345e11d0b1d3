package campaign.detail

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelFragment

/**
 * Base of the campaign screens: a [ViewModelFragment] with the layout from [getLayoutResId], the
 * views set up in [onViewReady] and the observers bound in [observeViewModel].
 */
abstract class BaseBindingFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>() {

    /** Constant key of the screen for tracking. */
    abstract fun getScreenName(): String

    @LayoutRes
    abstract fun getLayoutResId(): Int

    final override fun getLayoutId(): Int = getLayoutResId()

    /** Sets up the bound views. */
    abstract fun onViewReady(view: View)

    final override fun setupViews(view: View) {
        onViewReady(view)
    }

    /** Binds the screen's observers; overrides call super to keep the base ones. */
    open fun observeViewModel() {
        super.bindObservers()
    }

    final override fun bindObservers() {
        observeViewModel()
    }
}
