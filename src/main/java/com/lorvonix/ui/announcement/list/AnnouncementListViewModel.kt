/*
 * Loads the announcement list and reloads it whenever the shared AnnouncementsDataHandler reports
 * a change. The view model adds itself to that handler's listeners on creation, removes itself
 * when cleared, and exposes an AnnouncementListCallback built around itself.
 */
package com.lorvonix.ui.announcement.list

import com.lorvonix.domain.usecase.getannouncementlist.GetAnnouncementListUseCase
import hr.AnnouncementListCallback
import hr.FailedLoadBlock
import hr.FinishedLoadBlock
import hr.LoadAnnouncementsBlock
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import rm.launchSafely
import app.resources.ResourceProvider

class AnnouncementListViewModel(
    resourceProvider: ResourceProviderImpl,
    private val dataHandler: AnnouncementsDataHandler,
    private val getAnnouncementListUseCase: GetAnnouncementListUseCase
) : BaseViewModel(), AnnouncementsDataHandler.Listener {

    private val resourceProvider: ResourceProvider = resourceProvider

    val callback: AnnouncementListCallback =
        AnnouncementListCallback(this)

    init {
        // Registering here means any change reported by the handler after construction triggers
        // refresh.
        dataHandler.listeners.add(this)
    }

    override fun refresh() {
        // Passes launchSafely a load block, a finished block and a failed block, each built with
        // this view model and null.
        launchSafely(
            LoadAnnouncementsBlock(this, null),
            FinishedLoadBlock(this, null),
            FailedLoadBlock(this, null)
        )
    }

    // A change in the shared announcements reloads the list.
    override fun onAnnouncementsChanged() = refresh()

    override fun onCleared() {
        // Unregisters before the base cleanup, so the handler no longer reaches a cleared view
        // model.
        dataHandler.listeners.remove(this)
        super.onCleared()
    }

}
