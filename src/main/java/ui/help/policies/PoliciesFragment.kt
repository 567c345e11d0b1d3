/*
 * Hosts the help policies screen: Hilt injects the fragment, PoliciesViewModel is scoped to it,
 * the layout comes from fragment_policies, and the binding's container LinearLayout is exposed to
 * the base class along with a localized page-view label for AppConnect.
 */
package ui.help.policies

import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.binding.LinearContainerBinding
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PoliciesFragment : HiltBaseFragment<PoliciesViewModel, LinearContainerBinding>(),
    AppConnectScreen {

    override val viewModel: PoliciesViewModel by viewModels()

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_policies

    override val container: LinearLayout
        get() = binding.container

    /*AppConnect*/

    override fun getViewLabel(): String = getString(R.string.pageViewLabel_help_policies)

    /**
     * A fixed screen name, separate from the localized label returned by getViewLabel.
     */
    val screenName: String
        get() = "HELP_POLICIES"
}
