package ui.base

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import ui.base2.ViewModelFragment

abstract class BaseBindingFragment<T : BaseViewModel2, B : ViewDataBinding> : ViewModelFragment<T, B>() {

    abstract val container: LinearLayout

    /**
     * Subclasses that override this without calling super never trigger loadData.
     */
    override fun onViewCreated(view: View) {
        viewModel.loadData()
    }


    override fun setObservers() {
        super.setObservers()
        viewModel.dialogManager.bind(activity)
        viewModel.overlayManager.bind(activity)
        // Each emitted action goes to handleNavigationAction while the view's lifecycle owner is
        // active.
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer<Any?> { action ->
            handleNavigationAction(
                action
            )
        })
    }


}
