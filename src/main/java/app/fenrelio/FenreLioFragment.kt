/*
 * Shows the payment channel help list by binding FenreLioViewModel to a list-container layout. The
 * base binding fragment gets the view model and the container to fill through the overridden
 * properties.
 */
package app.fenrelio

import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.binding.ListContainerBinding
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class FenreLioFragment : ui.base.BaseBindingFragment<FenreLioViewModel, ListContainerBinding>(), AppConnectScreen {

    override val viewModel by viewModels<FenreLioViewModel>()

    override fun getViewLabel(): String = getString(R.string.text_account_wallet_troubleshoot)

    fun getScreenName(): String {
        return "HELP_PAYMENT_CHANNELS"
    }

    override fun getLayoutId(): Int = R.layout.fragment_payment_channels

    fun getBaseViewModel(): BaseViewModel2 = viewModel

    /**
     * Throws if binding is not a ListContainerBinding.
     */
    override val container: LinearLayout get() = (binding as ListContainerBinding).container
}
