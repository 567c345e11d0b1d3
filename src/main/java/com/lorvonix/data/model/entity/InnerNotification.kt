package com.lorvonix.data.model.entity

import annotations.FieldAlias

sealed class InnerNotification {
    @FieldAlias("title")
    var title: String? = null

    @FieldAlias("type")
    var type: String? = null

    @FieldAlias("message")
    open var message: String? = null

    /**
     * Non-null, and falls back to a fixed home deep link when unset.
     */
    @FieldAlias("deepLink")
    var path: String = "sampleride-driver://app/home"

    class SimpleNotification : InnerNotification()

    data class AnnouncementNotification(
        @FieldAlias("announcementId")
        var id: String
    ) : InnerNotification() {
        /**
         * Announcements read message from alias t instead of message.
         */
        @FieldAlias("t")
        override var message: String? = null
    }
}
