/*
 * Screen that lists the user's loyalty degrees. setupViews builds the adapter, sends row taps to
 * the detail sheet, gives the session manager to the toolbar and asks the view model to load the
 * details. bindObservers then passes each observed view-model value to its handler for as long as
 * the view lifecycle lasts.
 */
package app.loyalty2

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.LoyaltyFragmentBinding
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO
import app.feedback2.AutoHideBanner
import app.manager.SessionManager2
import app.pelnelin.callbacks.ObservedValueHandler
import app.pelnelin.callbacks.ViewStateHandler
import app.ui.infodialog.InfoDialogFragment
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import events.EventObserver
import javax.inject.Inject
import lorvonix.feature.loyalty.R
import mirinia.FragmentActionCallback
import mirinia.ViewUpdater

class LoyaltyFragment :
    BaseInjectedViewModelFragment<LoyaltyViewModel, LoyaltyFragmentBinding>(),
    AppConnectScreen {

    @Inject
    lateinit var appRouter: AutoHideBanner

    @Inject
    lateinit var sessionManager: SessionManager2

    internal lateinit var loyaltyAdapter: LoyaltyAdapter

    override fun getLayoutId(): Int
        = R.layout.fragment_loyalty

    override val viewModel: LoyaltyViewModel by viewModels()

    override fun getViewLabel(): String
        = getString(R.string.sl_ios_bannerloyalty_label_value)

    val screenName: String
        get() = "LOYALTY"

    fun getMenuResId(): Int? = null

    override fun setupViews(view: View) {
        loyaltyAdapter = LoyaltyAdapter {
            showDegreeDetail(it)
        }
        binding.recyclerView.adapter = loyaltyAdapter
        binding.toolbar.setSessionManager(sessionManager)
        viewModel.getLoyaltyDetails()
    }

    override fun bindObservers() {
        super.bindObservers()
        // Both managers are attached to the host activity before the observers below are
        // registered.
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)
        viewModel.apply {
            degrees.observe(viewLifecycleOwner) {
                FragmentActionCallback(this@LoyaltyFragment, 6).invoke(it)
            }
            currentDegree.observe(viewLifecycleOwner) {
                ViewUpdater(this@LoyaltyFragment, 4).invoke(it)
            }
            currentStats.observe(viewLifecycleOwner) {
                ViewStateHandler(this@LoyaltyFragment, 2).invoke(it)
            }
            // Errors are observed through EventObserver. The other three streams pass every value
            // straight to their handlers.
            errors.observe(viewLifecycleOwner, EventObserver { ObservedValueHandler(this@LoyaltyFragment, 3).invoke(it) })
        }
    }

    fun showInfoDialog(title: String, description: String) {
        val arguments = bundleOf(
            "title" to title,
            "description" to description
        )
        InfoDialogFragment().also {
            it.arguments = arguments
            // With isCancelable set to false, back presses and touches outside the dialog do not
            // close it.
            it.isCancelable = false
        }.show(childFragmentManager, "INFO")
    }

    // Opens the detail sheet of a tapped degree.
    fun showDegreeDetail(item: LoyaltyDegreeDTO) {
        LoyaltyDegreeDetailFragment().also {
            // Only item.degree goes into the bundle, under the "degree" key that
            // LoyaltyDegreeDetailFragment reads, so the other fields of the DTO are not passed.
            it.arguments = bundleOf("degree" to item.degree)
        }.show(childFragmentManager, "DEGREE_DETAIL")
    }
}
