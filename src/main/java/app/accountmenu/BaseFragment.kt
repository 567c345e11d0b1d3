package app.accountmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import com.lorvonix.R
import ui.base2.BaseDialogFragment

/**
 * Base of the account menu screen: inflates [getLayoutId] as a data binding bound to
 * [getBaseViewModel], then sets up the click listeners and observers. [navTo] opens the account
 * screen an action of the menu leads to, through the app's deep-link routes.
 */
abstract class BaseFragment : BaseDialogFragment() {

    lateinit var binding: ViewDataBinding

    abstract fun getScreenName(): String

    abstract fun getBaseViewModel(): BaseViewModel2

    open fun setUpClickListeners(view: View) {}

    open fun setUpObservers() {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun setupViews(view: View) {
        super.setupViews(view)
        val viewModel = getBaseViewModel()
        // binding variable id of the view model
        binding.setVariable(25, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        setUpClickListeners(view)
    }

    override fun bindObservers() {
        super.bindObservers()
        setUpObservers()
    }

    /**
     * The four account menu actions lead to the profile, change password, preferences and
     * communication permission screens; any other id is ignored.
     */
    fun navTo(actionId: Int, args: Bundle?) {
        val route = when (actionId) {
            R.id.accountMenuFragment2to1 -> "profile"
            R.id.accountMenuFragment2to2 -> "change-password"
            R.id.accountMenuFragment2to3 -> "preferences"
            R.id.accountMenuFragment2to4 -> "communication"
            else -> return
        }
        screenCallback("sampleapp-driver://app/$route")
    }
}
