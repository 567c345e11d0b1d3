/*
 * Hosts the campaign list as a Compose screen inside a data-bound layout and turns view model
 * events into navigation to a detail fragment. Campaigns are requested again on every onStart. A
 * detail screen opens in one of two ways: from launch arguments once the views are set up, or from
 * OpenCampaignDetail events collected while the view is at least STARTED. Both paths end in
 * openCampaignDetail, which puts the id, join flag and deeplink flag into the new detail
 * fragment's arguments.
 */
package ui.aldavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ComposeHostBinding2
import app.extensions.isTrue
import tabs.HostFragmentCompanion
import kotlinx.coroutines.launch
import ui.aldavik.detail.AldaVikDetailFragment
import ui.theme.AppTheme
import ui.aldavik.TieredCampaignsScreen as TieredCampaignsContent

class AldaVikListFragment :
    BaseViewModelFragment<TieredCampaignsViewModel, ComposeHostBinding2>() {

    override val viewModel: TieredCampaignsViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_tiered_campaign_list
    override val screenName: String = "TIERED_CAMPAIGN_LIST"
    override val screenType: HostFragmentCompanion = HostFragmentCompanion.CAMPAIGN

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflating with attachToRoot false leaves the framework to attach binding.root once
        // createView returns it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.composeView.setContent {
            AppTheme {
                TieredCampaignsContent(viewModel)
            }
        }
        return binding.root
    }

    override fun setupViews(view: View) {
        // Passing nulls makes the method read the campaign id and join flag only from the
        // fragment's arguments.
        openDetailFromArguments(null, null)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list also reloads when the user comes back from a detail
        // screen.
        viewModel.getCampaigns(true)
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start,
            // so events are not handled while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is CampaignEvent.OpenCampaignDetail -> {
                            // Events from the list itself are marked as not coming from a
                            // deeplink.
                            openCampaignDetail(
                                event.id,
                                event.join,
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    // Falls back to the launch arguments and removes them so the detail opens only once
    fun openDetailFromArguments(campaignId: String?, join: Boolean?) {
        val id = campaignId ?: arguments?.getString(ARG_CAMPAIGN_ID)
        if (id != null) {
            // Is null when neither a join value nor an arguments bundle is present; isTrue then
            // turns it into the Boolean passed on.
            val isJoin = join ?: arguments?.getBoolean(ARG_CAMPAIGN_JOIN)
            arguments?.remove(ARG_CAMPAIGN_ID)
            arguments?.remove(ARG_CAMPAIGN_JOIN)
            openCampaignDetail(id, isJoin.isTrue, true)
        }
    }

    fun openCampaignDetail(id: String, join: Boolean, isDeeplink: Boolean) {
        val aldaVikDetailFragment = AldaVikDetailFragment()
        val bundle = Bundle().apply {
            putString(ARG_CAMPAIGN_ID, id)
            putBoolean(ARG_CAMPAIGN_JOIN, join)
            putBoolean(ARG_IS_DEEPLINK, isDeeplink)
        }
        aldaVikDetailFragment.arguments = bundle
        showFragment(aldaVikDetailFragment, "TIERED_CAMPAIGN_DETAIL", null, false)
    }

    companion object {
        /**
         * These keys are used both to read this fragment's launch arguments and to write the
         * detail fragment's arguments.
         */
        const val ARG_CAMPAIGN_ID = "campaignId"
        const val ARG_CAMPAIGN_JOIN = "campaignJoin"
        const val ARG_IS_DEEPLINK = "isDeeplink"
    }
}
