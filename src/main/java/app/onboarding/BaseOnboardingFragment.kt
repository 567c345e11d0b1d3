package app.onboarding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelFragment

/**
 * Base of the candidate onboarding screens: the screen names its own view model, sets up its bound
 * views in [onViewCreated] and registers its observers in [observeData], after the base ones.
 */
abstract class BaseOnboardingFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>() {

    /** Constant key of the screen for tracking. */
    abstract fun getScreenName(): String

    abstract fun getOnboardingViewModel(): VM

    override val viewModel: VM
        get() = getOnboardingViewModel()

    /** The screen has no injected base of its own: its view model comes from the host activity's graph. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactories.createActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /** Sets up the bound views. */
    abstract fun onViewCreated(view: View)

    final override fun setupViews(view: View) {
        onViewCreated(view)
    }

    open fun observeData() {}

    final override fun bindObservers() {
        super.bindObservers()
        observeData()
    }
}
