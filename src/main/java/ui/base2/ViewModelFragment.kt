/*
 * Base fragment that ties a view model to a data-binding layout. onCreateView calls createView,
 * which inflates the binding. The final onViewCreated first runs the base setup, meaning
 * setupViews and then bindObservers. After that it binds the view model to the layout under the
 * view's lifecycle. bindObservers routes each view-model event stream to the matching
 * BaseDialogFragment handler and ties all of them to viewLifecycleOwner. Observers registered this
 * way are dropped when the view is destroyed and registered again when it is recreated.
 */
package ui.base2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import events.EventObserver
import results.FragmentResultHandler

abstract class ViewModelFragment<VM : BaseViewModel2, VB : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Registered while the fragment is being constructed, since the activity result API only
     * accepts registrations made before the fragment is created.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this))

    /**
     * Assigned in createView, so reading it, or calling requireBinding, before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    fun requireBinding(): VB = binding

    abstract val viewModel: VM

    /** Hilt's view-model factory for fragments that inject themselves (FragmentComponentManager) in a Hilt host. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = if (this !is dagger.hilt.internal.GeneratedComponentManager<*> && activity is dagger.hilt.internal.GeneratedComponentManager<*>)
            /**
             * The Hilt factory is used only when this fragment is not a component manager itself
             * but its activity is; otherwise the default factory is returned.
             */
            app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory) else super.defaultViewModelProviderFactory

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call runs setupViews and bindObservers before the view model is set on the
        // binding.
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // binding variable id of the view model
            setVariable(25, viewModel)
            // The view's lifecycle is used instead of the fragment's, so bindings stop when the
            // view is destroyed while the fragment stays on the back stack.
            setLifecycleOwner(viewLifecycleOwner)
            executePendingBindings()
            viewLifecycleOwner.lifecycle.addObserver(viewModel)
            // Tracked under the view model's simple class name, unlike ViewModelActivity, which
            // uses the activity's full class name.
            viewModel.trackEvent(viewModel.javaClass.simpleName)
            viewModel.onExit()
        }
    }

    override fun bindObservers() {
        with(viewModel) {
            uiStates.observe(viewLifecycleOwner, EventObserver { actionHandler(it) })
            deeplinks.observe(viewLifecycleOwner, EventObserver { screenCallback(it) })
            navigations.observe(viewLifecycleOwner, EventObserver { navigationCallback(it) })
            // routes is tied to the view's lifecycle, so its observer is removed when
            // the view is destroyed.
            routes.observe(viewLifecycleOwner, EventObserver { uiLambdaHandler(it) })
            messages.observe(viewLifecycleOwner, EventObserver { switchingHandler(it) })
        }
    }
}
