/*
 * Emits OpenCampaignDetail with join true from a new viewModelScope coroutine, returning without
 * waiting for the emit.
 */
package ui.aldavik

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun TieredCampaignsViewModel.campaignClickedCoroutine(campaignId: String) {
    viewModelScope.launch {
        eventChannel.emit(
            CampaignEvent.OpenCampaignDetail(campaignId, true)
        )
    }
}
