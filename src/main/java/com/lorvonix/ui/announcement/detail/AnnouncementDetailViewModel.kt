package com.lorvonix.ui.announcement.detail

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.uimodel.AnnouncementButtonUIModel
import com.lorvonix.domain.usecase.getannouncement.GetAnnouncementUseCase
import km.Analytics
import kv.BaseViewModel
import pq.NextTripRepository
import rm.mutableLiveData
import zo.ResourceProvider

class AnnouncementDetailViewModel(
    private val getAnnouncementUseCase: GetAnnouncementUseCase,
    resourceProvider: NextTripRepository,
    private val analytics: Analytics
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * All four fields start as null, so observers get null before any announcement value is
     * posted.
     */
    private val mutableTitle = mutableLiveData<String?>(null)
    val title: LiveData<String?> = mutableTitle

    private val mutableDescription = mutableLiveData<String?>(null)
    val description: LiveData<String?> = mutableDescription

    private val mutableActionUrl = mutableLiveData<String?>(null)
    val actionUrl: LiveData<String?> = mutableActionUrl

    private val mutableButtons = mutableLiveData<List<AnnouncementButtonUIModel>?>(null)
    val buttons: LiveData<List<AnnouncementButtonUIModel>?> = mutableButtons

    /**
     * BaseViewModel gets the analytics instance passed to the constructor, not a new one.
     */
    override fun provideAnalytics(): Analytics {
        return analytics
    }

}
