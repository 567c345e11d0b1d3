/*
 * Base for fragments backed by a BaseViewModel2: setupViews asks the view model to load data, and
 * bindObservers binds its dialog and overlay managers and passes each listItems value to
 * ActionHandler.
 */
package ui.base

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.dispatch.ActionHandler
import ui.base2.ViewModelFragment

abstract class BaseBindingFragment<T : BaseViewModel2, B : ViewDataBinding> : ViewModelFragment<T, B>() {

    abstract val container: LinearLayout

    override fun setupViews(view: View) {
        viewModel.loadData()
    }


    override fun bindObservers() {
        super.bindObservers()
        viewModel.dialogManager.bind(activity)
        viewModel.overlayManager.bind(activity)
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.listItems.observe(viewLifecycleOwner, Observer<Any?> { action ->
            handleNavigationAction(
                action
            )
        })
    }

    /** Renders the posted static texts into [container]. */
    fun handleNavigationAction(action: Any?) {
        ActionHandler(1, this).invoke(action)
    }
}
