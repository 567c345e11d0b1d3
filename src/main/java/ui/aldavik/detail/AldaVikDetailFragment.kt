/*
 * Shows the tiered campaign detail as Compose content inside a data-binding layout, and carries
 * out the view model's back navigation. createView builds the view, and bindObservers attaches the
 * overlay manager and collects navigation events while the view is started.
 */
package ui.aldavik.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ComposeViewBinding2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.theme.AppTheme

/**
 * Tiered campaign detail, opened from the AldaVik list (or its deep link) with the campaignId,
 * campaignJoin and isDeeplink arguments, which the view model reads from its saved state.
 */
@AndroidEntryPoint
class AldaVikDetailFragment :
    HiltInjectedViewFragment<AldaVikDetailViewModel, ComposeViewBinding2>() {

    override val viewModel: AldaVikDetailViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_tiered_campaign_detail

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding must be set before its compose view is used and its root returned.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.composeView.setContent {
            AppTheme {
                AldaVikDetailScreen(viewModel)
            }
        }
        return binding.root
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the flow has no replay, so a
            // back event emitted meanwhile is lost.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEventFlow.collect { event ->
                    when (event) {
                        // DetailEvent has only this member, so the when covers every case.
                        DetailEvent.NavigateBackEvent -> navigateBack()
                    }
                }
            }
        }
    }
}
