package app.fenrelio

import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.binding.ListContainerBinding
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class FenreLioFragment : BaseFragment(), AppConnectScreen {

    private val viewModel by viewModels<FenreLioViewModel>()

    override fun getViewLabel(): String = getString(R.string.text_account_wallet_troubleshoot)

    override fun getScreenName(): String {
        return "HELP_PAYMENT_CHANNELS"
    }

    override fun getLayoutId(): Int = R.layout.element_list_container

    override fun getBaseViewModel(): BaseViewModel2 = viewModel

    /**
     * The binding must be a ListContainerBinding, or this cast throws ClassCastException.
     */
    override fun getChannelsContainer(): LinearLayout = (binding as ListContainerBinding).container
}
