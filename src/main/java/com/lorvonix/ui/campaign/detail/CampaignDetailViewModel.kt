/*
 * Holds the state of a campaign detail screen: the campaign detail, an error message text and the
 * list of campaign info entries. Each is kept in a private mutable holder and exposed read-only as
 * LiveData. The detail and join use cases are injected through the constructor.
 */
package com.lorvonix.ui.campaign.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.CampaignDetailUIModel
import com.lorvonix.domain.model.uimodel.CampaignInfoDTO
import com.lorvonix.domain.usecase.getcampaigndetail.GetCampaignDetailUseCase
import com.lorvonix.domain.usecase.joincampaign.JoinCampaignUseCase
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class CampaignDetailViewModel(
    resourceProvider: ResourceProviderImpl,
    private val getCampaignDetail: GetCampaignDetailUseCase,
    private val joinCampaign: JoinCampaignUseCase,
) : BaseViewModel() {

    /**
     * String lookups go through the provider passed in, used as the ResourceProvider.
     */
    private val resources: ResourceProvider = resourceProvider

    private val _campaignDetail: MutableLiveData<CampaignDetailUIModel> = mutableLiveDataOf(null)
    val campaignDetailLiveData: LiveData<CampaignDetailUIModel> = _campaignDetail

    private val _errorMessage: MutableLiveData<String> = mutableLiveDataOf(null)
    val errorMessageLiveData: LiveData<String> = _errorMessage

    /**
     * The info list starts as an empty list rather than null, so observers get an empty list
     * before anything is loaded.
     */
    private val _campaignInfos: MutableLiveData<List<CampaignInfoDTO>> = mutableLiveDataOf(listOf())
    val campaignInfosLiveData: LiveData<List<CampaignInfoDTO>> = _campaignInfos
}
