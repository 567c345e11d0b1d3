/*
 * Shows the campaign list screen. It puts a CampaignAdapter on the recycler view and pushes each
 * list published by CampaignsViewModel into it. CampaignDetailFragment is opened with a campaignId
 * when a card is tapped, or when an id arrives in the fragment arguments. Campaigns are requested
 * again on every onStart and whenever the host calls refresh.
 */
package app.campaigns

import android.view.View
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.R
import app.binding.RecyclerBinding3
import tabs.HostFragmentCompanion
import campaign.detail.CampaignDetailFragment
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class CampaignsFragment() :
    HiltBaseFragment<CampaignsViewModel, RecyclerBinding3>(),
    AppConnectScreen {

    override val viewModel: CampaignsViewModel by viewModels()
    /**
     * Assigned in setupViews; the campaigns observer uses it, so it must be set before the first
     * list is delivered.
     */
    lateinit var adapter: CampaignAdapter

    override fun getLayoutId(): Int = R.layout.fragment_campaigns

    val screenType: HostFragmentCompanion
        get() = HostFragmentCompanion.CAMPAIGN

    override fun setupViews(view: View) {
        setupRecyclerView()
        fetchDeeplink()
    }

    private fun setupRecyclerView() {
        adapter = CampaignAdapter(
            onItemClick = { campaignId ->
                addFragment(fragment = CampaignDetailFragment(), tag = "CAMPAIGN_DETAIL",
                    args = bundleOf("campaignId" to campaignId), false)
            }
        )
        binding.recyclerView.adapter = adapter
    }

    private fun fetchDeeplink() {
        val campaignId = arguments?.getString("campaignId")

        if (campaignId != null) {
            // The id is removed once it has been used, so a later setupViews on the same fragment
            // does not open the detail screen again.
            arguments?.remove("campaignId")
            addFragment(fragment = CampaignDetailFragment(), tag = "CAMPAIGN_DETAIL",
                args = bundleOf("campaignId" to campaignId), false)
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to the screen fetches the list again and restarts
        // the countdown in the view model.
        viewModel.loadCampaigns()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        viewModel.campaigns.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /** Opens [fragment] with [args] over this screen under [tag]. */
    private fun addFragment(fragment: Fragment, tag: String, args: Bundle, isPush: Boolean) {
        fragment.arguments = args
        showFragment(fragment, tag, null, isPush)
    }

    override fun getViewLabel(): String {
        return getString(R.string.campaigns)
    }

    val trackingName: String
        get() = "CAMPAIGNS"

    /** Called by the host when this tab is shown again. */
    fun refresh() {
        viewModel.loadCampaigns()
    }
}
