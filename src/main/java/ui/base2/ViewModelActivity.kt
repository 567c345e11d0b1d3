/*
 * Base activity that ties a view model to a data-binding layout. PaymentNavigator.onCreate calls
 * inflateBinding first, then onCreateContent on first creation or onRestoreContent after
 * re-creation. Both attach the observers and bind the view model, but only first creation runs
 * initialize. bindObservers routes each view-model event stream to the matching PaymentNavigator
 * handler.
 */
package ui.base2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import events.EventObserver
import results.ActivityResultHandler

abstract class ViewModelActivity<VM : BaseViewModel2, VB : ViewDataBinding> : PaymentNavigator() {

    /**
     * Registered while the activity is being constructed, since the activity result API only
     * accepts registrations made before the activity is started.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
    /**
     * Assigned in inflateBinding, which onCreate runs before either content method, so
     * bindViewModel can use it.
     */
    lateinit var binding: VB

    abstract val viewModel: VM

    abstract fun initialize()

    override fun onBackPressed() {
        // Enabled callbacks, such as ones added by fragments, take the back press first; otherwise
        // the default handling runs.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    final override fun onCreateContent() {
        bindObservers()
        bindViewModel()
        initialize()
    }

    final override fun onRestoreContent() {
        bindObservers()
        bindViewModel()
    }

    final override fun inflateBinding() {
        val layoutId = layoutId()
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    open fun bindObservers() {
        with(viewModel) {
            dialogManager.attach(this@ViewModelActivity)
            uiStates.observe(this@ViewModelActivity, EventObserver { actionHandler(it) })
            deeplinks.observe(this@ViewModelActivity, EventObserver { screenCallback(it) })
            navigations.observe(this@ViewModelActivity, EventObserver { navigationCallback(it) })
            routes.observe(this@ViewModelActivity, EventObserver { uiLambdaHandler(it) })
            messages.observe(this@ViewModelActivity, EventObserver { switchingHandler(it) })
        }
    }

    fun bindViewModel() {
        // binding variable id of the view model
        binding.setVariable(25, viewModel)
        // Lets LiveData bound in the layout update under this activity's lifecycle.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        // The view model receives this activity's lifecycle events from here on.
        lifecycle.addObserver(viewModel)
        // Tracked under the activity's fully qualified class name, whereas ViewModelFragment uses
        // the view model's simple name.
        viewModel.trackEvent(javaClass.name)
        viewModel.onExit()
    }
}
