/*
 * Shows the about-us screen. setupViews wires the button to the host dispatcher, copies the office
 * options from the form state into the view model, and raises its loading flag. bindObservers
 * passes each emitted option list to an ActionHandler.
 */
package fragmentbase

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ButtonBinding
import app.dispatch.ActionHandler
import app.dispatch.HostFragmentCallbackDispatcher
import app.extensions.setOnSingleClickListener
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

internal class AboutUsFragment :
    BaseInjectedFragment<AboutUsViewModel, ButtonBinding>(),
    AppConnectScreen {

    override val viewModel: AboutUsViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_about

    /**
     * A fixed name for this screen, separate from the translated label below.
     */
    fun getScreenName(): String {
        return "HELP_ABOUT_US"
    }

    override fun getViewLabel(): String {
        val string = getString(R.string.about_us)
        return string
    }

    override fun setupViews(view: View) {
        val button = binding.button
        val callback = HostFragmentCallbackDispatcher(this, 1)
        button.setOnSingleClickListener(callback)
        val viewModel = viewModel
        // LiveData keeps this value, so an observer that is added afterward still gets the list.
        viewModel._officeOptions.value = viewModel.options.officeOptions
        viewModel.loading.set(true)
    }

    override fun bindObservers() {
        super.bindObservers()
        val viewModel = viewModel
        val observer = ActionHandler(2, this)
        // The view is the lifecycle owner here, so the handler is removed with the view and a
        // rebuilt view does not add a second one.
        viewModel.officeOptions.observe(viewLifecycleOwner) { observer.invoke(it) }
    }

    /**
     * Returns the same instance typed as the base view model.
     */
    fun viewModel(): BaseViewModel2 {
        return viewModel
    }
}
