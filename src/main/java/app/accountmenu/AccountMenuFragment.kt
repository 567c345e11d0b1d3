/*
 * Shows the account menu as four buttons and sends the user to one of four destinations, either
 * from a tap or from a string state emitted by AccountMenuViewModel. The view model is built
 * through Hilt's fragment factory. setUpObservers attaches its overlay and dialog managers to the
 * host activity, then listens to liveState. Taps and states share the same four navigation
 * actions, so a tap and its matching state open the same screen.
 */
package app.accountmenu

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FourButtonBinding
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import events.EventObserver
import com.lorvonix.R

class AccountMenuFragment : BaseFragment(), AppConnectScreen {

    private val viewModel by viewModels<AccountMenuViewModel>()

    /** Hilt's view-model factory (as ViewModelFragment), so the view model gets its injected arguments. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getViewLabel(): String = getString(R.string.text_account_menu_title)

    override fun getScreenName(): String {
        return "ACCOUNT_MENU"
    }

    override fun getLayoutId(): Int = R.layout.fragment_account_menu

    /**
     * binding must be a FourButtonBinding or the cast throws. Button order does not follow the
     * action numbers: the tertiary button takes action 1 and the primary button takes action 2.
     */
    override fun setUpClickListeners(view: View) {
        (binding as FourButtonBinding).run {
            tertiaryButton.setOnClickListener {
                navTo(R.id.accountMenuFragment2to1 , null)
            }
            primaryButton.setOnClickListener{
                navTo(R.id.accountMenuFragment2to2 , null)
            }
            secondaryButton.setOnClickListener {
                navTo(R.id.accountMenuFragment2to3 , null)
            }
            quaternaryButton.setOnClickListener {
                navTo(R.id.accountMenuFragment2to4, null)
            }
        }
    }

    override fun setUpObservers() {
        super.setUpObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        viewModel.liveState.observe(viewLifecycleOwner, EventObserver {
            // Any string other than STATE_1 to STATE_4 is ignored and causes no navigation.
            when (it) {
                "STATE_1" -> {
                    navTo(R.id.accountMenuFragment2to1, null)
                }
                "STATE_2" -> {
                    navTo(R.id.accountMenuFragment2to2, null)
                }
                "STATE_3" -> {
                    navTo(R.id.accountMenuFragment2to3, null)
                }
                "STATE_4" -> {
                    navTo(R.id.accountMenuFragment2to4, null)
                }
            }
        })
    }

    override fun getBaseViewModel(): BaseViewModel2 = viewModel
}
