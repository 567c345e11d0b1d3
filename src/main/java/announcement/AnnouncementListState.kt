/*
 * Holds the announcement list and its unread count as LiveData, and update sets both together.
 */
package announcement

import app.extensions.mutableLiveDataOf

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.uimodel.AnnouncementListUIModel
import app.extensions.toMutableLiveData

class AnnouncementListState {

    val listeners = mutableSetOf<DataChangeListener>()

    private val _announcements = mutableLiveDataOf<AnnouncementListUIModel?>(null)
    val announcements: LiveData<AnnouncementListUIModel?> = _announcements

    private val _unreadCount = mutableLiveDataOf(0)
    val unreadCount: LiveData<Int> = _unreadCount

    fun update(announcements: AnnouncementListUIModel) {
        // postValue can be called from any thread and delivers on the main thread later.
        _announcements.postValue(announcements)

        var count = 0
        announcements.announcementList.forEach {
            // A count below zero after ++ means it wrapped past Int.MAX_VALUE; for example, three
            // items with two unread give 2.
            if (!it.isRead && ++count < 0) {
                throw ArithmeticException("Count overflow has happened.")
            }
        }

        _unreadCount.postValue(count)
    }

    interface DataChangeListener {
        fun onDataChanged()
    }
}
