package app.loyalty.pastcalls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.viewmodel2.BaseViewModel2

/**
 * Base of a screen made of tabs: inflates [layoutId] with data binding, binds [baseViewModel] to it,
 * then restores the saved state, builds the tabs and starts observing.
 */
abstract class BaseTabFragment : Fragment() {

    private var viewBinding: ViewDataBinding? = null

    /** Hilt's view-model factory (as ViewModelFragment), so the view model gets its injected arguments. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract fun screenName(): String

    abstract fun layoutId(): Int

    abstract fun baseViewModel(): BaseViewModel2

    abstract fun setupTabs(view: View)

    /** Called before the tabs are built when the screen is recreated. */
    open fun restoreState(savedInstanceState: Bundle) {}

    open fun observeViewModel() {}

    /**
     * The inflated binding as the layout's binding class; only valid while the view exists.
     */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> binding(): B = viewBinding as B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(), container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            // binding variable id of the view model
            setVariable(25, baseViewModel())
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }
        savedInstanceState?.let { restoreState(it) }
        setupTabs(view)
        observeViewModel()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
