/*
 * Performs one of several screen actions as a single-argument function object, chosen by the
 * numeric action id given at construction. invoke switches on that id and casts the argument to
 * the type the action expects. It also casts the held fragment to the screen the action belongs
 * to, so a mismatched id, argument or fragment throws ClassCastException. Tab navigation goes
 * through findOrCreateTab. That helper stores the tag it looked up in a field, and navigateToTab
 * reads that field right after the call to show the chosen tab.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ActionButtonBaseBinding
import app.binding.ButtonBinding
import app.binding.TabsBinding
import app.callbacks2.DocumentInfoFragment
import app.campaigns.CampaignsFragment
import app.dialog.TollDialogBuilder
import app.sydevio.ui.TaxPayerStatusDialog
import app.extensions.execute
import app.extensions.getResultValue
import app.home.viewmodel.HomeFragment
import app.menu.MenuFragment
import app.paymentchannel.PaymentChannelFragment
import app.screen.RevenueFragment
import app.subscription3.SubscriptionFragment
import app.ui.callbacks.StateCallbackHandler
import app.vehicleinfo.ui.VehicleInfoFragment
import cancel.reason.ui.CancelReasonsDialogFragment
import com.lorvonix.domain.model.uimodel.CommentUIModel
import com.lorvonix.domain.model.uimodel.OfficeOptionDTO
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.ui.home.HostFragment
import fragmentbase.AboutUsFragment
import fragmentbase.OfficeOptionBinder
import tabs.HostFragmentCompanion
import zenralix.ZenraLixFragment
import ui.base.BaseBindingFragment
import ui.base.StaticTextBinder
import ui.aldavik.AldaVikListFragment

class ActionHandler(val actionId: Int, val fragment: Fragment) :
    Function1<Any?, Any?> {

    /**
     * Every branch ends in returning Unit. A null p1 fails the cast in each branch except 4, whose
     * nullable cast lets null through so navigateToTab returns early.
     */
    override fun invoke(p1: Any?): Any {
        // Any id outside 0 to 9 falls into the last branch, which expects a View and a
        // ZenraLixFragment.
        when (actionId) {
            0 -> {

                // The cast checks only that p1 is a List. Element types are erased, so a wrong
                // element type fails only when an element is used.
                initializeComments(p1 as List<CommentUIModel>)
            }

            1 -> {
                renderStaticTexts(p1 as List<StaticTextUIModel>)
            }

            2 -> {
                addOfficeOptions(p1 as List<OfficeOptionDTO>)
            }

            3 -> {
                updateBonusView(p1 as Boolean)
            }

            4 -> {
                navigateToTab(p1 as HostFragmentCompanion?)
            }

            5 -> {
                togglePaymentOption(p1 as String)
            }

            6 -> {
                dismissWithAction()
            }

            7 -> {
                checkTaxPayer(p1 as Pair<String, Boolean>)
            }

            8 -> {
                submitSelection(p1 as View)
            }

            9 -> {
                p1 as Boolean
                openTaxPayerTypeView()
            }

            else -> {
                showKeyboardAndOpenForm(p1 as View)
            }
        }
        return Unit
    }

    private fun initializeComments(applicationTags: List<CommentUIModel>) {
        val feedbacksFragment = fragment as FeedbacksFragment

        feedbacksFragment.commentsAdapter.submitList(
            applicationTags,
            ActionRunnable(feedbacksFragment, 0)
        )
    }

    private fun renderStaticTexts(staticTexts: List<StaticTextUIModel>) {
        val baseBindingFragment = fragment as BaseBindingFragment<*, *>

        with(baseBindingFragment.container) {
            // Clearing first makes a repeated call replace the earlier texts instead of adding to
            // them.
            if (childCount > 0) removeAllViews()
        }

        val dialogAdapter = TollDialogBuilder(baseBindingFragment.container.context)
        // fontWeight picks one of two layouts per text. Values 0 and 1 each inflate one row, and
        // any other value adds nothing for that text.
        staticTexts.forEach { staticText ->
            when (staticText.fontWeight) {
                0 -> dialogAdapter.inflate(
                    2131558630,
                    baseBindingFragment.container,
                    StaticTextBinder(staticText, baseBindingFragment.container)
                )

                1 -> dialogAdapter.inflate(
                    2131558629,
                    baseBindingFragment.container,
                    StaticTextBinder(staticText, baseBindingFragment.container)
                )
            }
        }
    }

    private fun addOfficeOptions(officeOptions: List<OfficeOptionDTO>) {
        val aboutUsFragment = fragment as AboutUsFragment

        // Keeps the container's first child and removes the rest. For example, 4 children give
        // removeViews(1, 3), leaving only child 0, and the new options are inflated after it.
        if ((aboutUsFragment.binding as ButtonBinding).container.childCount > 1) {
            (aboutUsFragment.binding as ButtonBinding).container.removeViews(
                1, (aboutUsFragment.binding as ButtonBinding).container.childCount - 1
            )
        }

        val dialogAdapter =
            TollDialogBuilder((aboutUsFragment.binding as ButtonBinding).container.context)
        officeOptions.forEach { option ->
            dialogAdapter.inflate(
                2131558577,
                (aboutUsFragment.binding as ButtonBinding).container,
                OfficeOptionBinder(option, (aboutUsFragment.binding as ButtonBinding).container, aboutUsFragment)
            )
        }
    }

    private fun updateBonusView(isVisible: Boolean) {
        // Only false acts here; true leaves the home fragment untouched.
        if (!isVisible) {
            (fragment as HomeFragment).updateBonusBanner()
        }
    }

    // Reuses the child fragment registered under the tag while it is still attached, otherwise creates a new one
    /** The tag findOrCreateTab looked the tab up by; the tab is added under it. */
    private var tabTag: String? = null

    private inline fun <reified T : Fragment> findOrCreateTab(
        hostFragment: HostFragment,
        tag: String,
        reuse: (T) -> Unit,
        create: () -> T
    ): T {
        // Set before any return, including the create() paths, because navigateToTab reads tabTag
        // right after this call.
        tabTag = tag
        val existing = hostFragment.childFragmentManager.findFragmentByTag(tag) ?: return create()
        // A fragment of another type under this tag throws rather than being replaced by a new
        // one.
        if (existing !is T) throw ClassCastException()
        if (existing.activity == null) return create()
        reuse(existing)
        return existing
    }

    private fun navigateToTab(screen: HostFragmentCompanion?) {
        val hostFragment = fragment as HostFragment

        // Choosing the tab already shown, or a null screen, does nothing: no fragment is created
        // or shown.
        if (hostFragment.stateHolder.currentTab == screen || screen == null) return

        // Branches on the ordinal; ordinal 0 and any ordinal above 4 both land in the home tab
        // branch.
        val tabFragment: Fragment = when (screen.ordinal) {
            1 -> {
                val openMonthlySummary =
                    hostFragment.activity?.intent?.getBooleanExtra("openMonthlySummary", false) ?: false

                // Removing the extra once it reads true means later visits to this tab read false.
                if (openMonthlySummary) {
                    hostFragment.activity?.intent?.removeExtra("openMonthlySummary")
                }
                val monthlySummaryId =
                    hostFragment.activity?.intent?.getStringExtra("monthlySummaryId")
                monthlySummaryId?.let { hostFragment.activity?.intent?.removeExtra("monthlySummaryId") }

                // A reused RevenueFragment only gets refresh(). The extras read above reach only a
                // newly created fragment's arguments, though they are removed from the intent
                // either way.
                findOrCreateTab<RevenueFragment>(hostFragment, "MAIN_REVENUE", { it.refresh() }) {
                    val bundle = Bundle()
                    bundle.putBoolean("openMonthlySummary", openMonthlySummary)
                    if (monthlySummaryId != null) {
                        bundle.putString("monthlySummaryId", monthlySummaryId)
                    }
                    RevenueFragment().apply { arguments = bundle }
                }
            }

            2 -> {
                findOrCreateTab<SubscriptionFragment>(hostFragment, "SUBSCRIPTION", { it.onScreenResumed() }) {
                    SubscriptionFragment().apply { arguments = bundleOf("openFrom" to "main") }
                }
            }

            3 -> {
                // The remote flag chooses between two campaign screens, each looked up under its
                // own tag.
                if (hostFragment.options.remoteConfigFlags.tieredCampaigns) {
                    val campaignId = hostFragment.activity?.intent?.getStringExtra("campaignId")
                    val joinedCampaignId = hostFragment.activity?.intent?.getBooleanExtra("campaignJoin", false)
                    // Both extras are removed when either is set: a non-empty campaignId or a true
                    // campaignJoin.
                    if (campaignId.isNullOrEmpty().not() || joinedCampaignId == true) {
                        hostFragment.activity?.intent?.removeExtra("campaignId")
                        hostFragment.activity?.intent?.removeExtra("campaignJoin")
                    }

                    findOrCreateTab<AldaVikListFragment>(
                        hostFragment,
                        "TIERED_CAMPAIGN_LIST",
                        {
                            // Unlike the other tabs, a reused campaign list also gets the intent
                            // values before reloading its campaigns.
                            it.openDetailFromArguments(campaignId, joinedCampaignId)
                            it.viewModel.getCampaigns(true)
                        }
                    ) {
                        // Only non-null values are put in, so a missing extra leaves its key out
                        // of the arguments.
                        val bundle = bundleOf()
                        if (campaignId != null) {
                            bundle.putString("campaignId", campaignId)
                        }
                        if (joinedCampaignId != null) {
                            bundle.putBoolean("campaignJoin", joinedCampaignId)
                        }
                        AldaVikListFragment().apply { arguments = bundle }
                    }
                } else {
                    val intentKey = hostFragment.activity?.intent?.getStringExtra("campaignId")
                    intentKey?.let { hostFragment.activity?.intent?.removeExtra("campaignId") }

                    findOrCreateTab<CampaignsFragment>(hostFragment, "CAMPAIGNS", { it.refresh() }) {
                        // The key is set even when intentKey is null, unlike the tiered branch.
                        CampaignsFragment().apply { arguments = bundleOf("campaignId" to intentKey) }
                    }
                }
            }

            4 -> {
                findOrCreateTab<MenuFragment>(hostFragment, "MAIN_MENU", { }) {
                    MenuFragment()
                }
            }

            else -> {
                findOrCreateTab<HomeFragment>(hostFragment, "MAIN_HOME", { }) {
                    HomeFragment()
                }
            }
        }

        // tabTag is the tag from the findOrCreateTab call just made in the branch above.
        hostFragment.stateHolder.showTab((hostFragment.binding as TabsBinding).container.id, tabFragment, tabTag, screen)

        hostFragment.selectedTabIndex = screen.ordinal
    }

    private fun togglePaymentOption(optionId: String) {
        (fragment as CancelReasonsDialogFragment).viewModel.selectReason(
            id = optionId,
            requiresInput = false
        )
    }

    private fun dismissWithAction() {
        (fragment as TaxPayerStatusDialog).dismiss()
    }

    private fun checkTaxPayer(result: Pair<String, Boolean>) {
        // The first value becomes the document code passed to startIdCapture, and the second
        // becomes its enableSliding flag.
        val (taxPayerType, taxPayerStatus) = result
        val documentInfoFragment = fragment as DocumentInfoFragment

        val amaniClient = documentInfoFragment.amaniClient
        val activity = documentInfoFragment.requireActivity()
        val fragmentContainer = (documentInfoFragment.binding as ActionButtonBaseBinding).fragmentContainer
        val callback = StateCallbackHandler(documentInfoFragment, 7)

        val idCaptureFragment = amaniClient.startIdCapture(
            activity, taxPayerType, fragmentContainer, taxPayerStatus, callback
        )
        // A null fragment from the client leaves the screen unchanged.
        idCaptureFragment?.let { documentInfoFragment.showFragment(it) }
    }

    private fun submitSelection(view: View) {
        val viewModel = (fragment as PaymentChannelFragment).viewModel

        val paymentMethod =
            viewModel.selectedChannel.getResultValue<PaymentChannelTypeUIModel>()?.provider
        val paymentType =
            viewModel.selectedChannel.getResultValue<PaymentChannelTypeUIModel>()?.type

        // A request is sent only with a non-empty provider and a non-null type. An empty or
        // missing provider, or no selected channel, shows the alert instead.
        if (!paymentMethod.isNullOrEmpty() && paymentType != null) {
            viewModel.execute(
                request = viewModel.channelRequest(paymentType, paymentMethod),
                onSuccess = viewModel.onChannelSuccess(),
                onError = viewModel.onChannelError()
            )
        } else viewModel.showAlert(viewModel.context.getString(2132017858))
    }

    private fun openTaxPayerTypeView() {
        // A new PaymentChannelFragment is built on each call and shown under the PAYMENT_CHANNEL
        // tag.
        val paymentChannelFragment = PaymentChannelFragment()

        (fragment as VehicleInfoFragment).showChildFragment(
            childFragment = paymentChannelFragment,
            fragmentTag = "PAYMENT_CHANNEL"
        )
    }

    private fun showKeyboardAndOpenForm(keyboardView: View) {
        val imm = keyboardView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Flag 0 requests the keyboard with no extra options. Then any countdown job held by the
        // screen's view model is cancelled, and a null job is left alone.
        imm.showSoftInput(keyboardView, 0)

        (fragment as ZenraLixFragment).viewModel.countDownJob?.cancel(null)
    }
}
