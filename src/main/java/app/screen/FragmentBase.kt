package app.screen

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import tabs.HostFragmentCompanion
import ui.base2.ViewModelFragment

/**
 * Base of a bottom-tab screen made of inner tabs: the layout comes from [getLayoutRes], the
 * filters are set before the tabs are built, a saved state is handed to [restoreState] and the
 * observers are bound in [observeViewModel].
 */
abstract class FragmentBase<VM : BaseViewModel2, B : ViewDataBinding> : ViewModelFragment<VM, B>() {

    /** Constant key of the screen for tracking. */
    abstract fun getScreenTag(): String

    @LayoutRes
    abstract fun getLayoutRes(): Int

    final override fun getLayoutId(): Int = getLayoutRes()

    /** Colour of the status bar while the screen is shown; null keeps the current one. */
    @ColorRes
    open fun getStatusBarColor(): Int? = null

    /** The bottom tab this screen is shown in. */
    abstract fun getScreenType(): HostFragmentCompanion

    /** Fills what the tabs are built from; runs before [setupTabs]. */
    open fun initFilters() {}

    /** Builds the inner tabs on the inflated view. */
    abstract fun setupTabs(view: View)

    /** Called by the host when this bottom tab is selected again; screens reload what they show. */
    open fun refresh() {}

    /** Called with the saved state when the screen is recreated. */
    open fun restoreState(savedInstanceState: Bundle) {}

    /** Binds the screen's observers; overrides call super to keep the base ones. */
    open fun observeViewModel() {
        super.bindObservers()
    }

    final override fun bindObservers() {
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { restoreState(it) }
    }

    override fun setupViews(view: View) {
        getStatusBarColor()?.let { color ->
            activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), color)
        }
        initFilters()
        setupTabs(view)
    }
}
