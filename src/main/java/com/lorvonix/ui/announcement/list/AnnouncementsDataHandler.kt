package com.lorvonix.ui.announcement.list

/**
 * Holds the announcement state shared by the screens and tells the registered listeners when the
 * announcements change. View models add themselves when created and remove themselves in
 * onCleared.
 */
interface AnnouncementsDataHandler {
    val listeners: MutableList<Listener>

    interface Listener {
        fun onAnnouncementsChanged()
    }
}
