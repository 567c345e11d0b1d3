/*
 * Holds what an announcement detail screen observes: title, description, action URL and button
 * list. Each is a read-only LiveData view over a private mutable holder that starts at null, and
 * the injected event tracker is handed to the base view model.
 */
package com.lorvonix.ui.announcement.detail

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.uimodel.AnnouncementButtonUIModel
import com.lorvonix.domain.usecase.getannouncement.GetAnnouncementUseCase
import app.analytics.EventTracker
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveData
import app.resources.ResourceProvider

class AnnouncementDetailViewModel internal constructor(
    private val getAnnouncementUseCase: GetAnnouncementUseCase,
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker
) : BaseViewModel() {

    /**
     * Stores the injected implementation under the ResourceProvider type, so the rest of the class
     * depends only on that type.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    private val mutableTitle = mutableLiveData<String?>(null)
    val title: LiveData<String?> = mutableTitle

    private val mutableDescription = mutableLiveData<String?>(null)
    val description: LiveData<String?> = mutableDescription

    private val mutableActionUrl = mutableLiveData<String?>(null)
    val actionUrl: LiveData<String?> = mutableActionUrl

    private val mutableButtons = mutableLiveData<List<AnnouncementButtonUIModel>?>(null)
    val buttons: LiveData<List<AnnouncementButtonUIModel>?> = mutableButtons

    /**
     * Gives BaseViewModel the tracker passed to the constructor.
     */
    override fun provideAnalytics(): EventTracker {
        return analytics
    }

}
