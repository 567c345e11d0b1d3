/*
 * Gson model of in-app notifications: a sealed base holds the shared title, type, message and
 * deep-link fields, with a plain subtype and an announcement subtype that adds an id.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

sealed class InnerNotification {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("message")
    open var message: String? = null

    @SerializedName("deepLink")
    var path: String = "sampleride-driver://app/home"

    /**
     * Subtype with no extra fields, for notifications that carry only the shared ones.
     */
    class SimpleNotification : InnerNotification()

    data class AnnouncementNotification(
        @SerializedName("announcementId")
        var id: String
    ) : InnerNotification() {
        /**
         * Overrides message so announcements read their text from key t instead of message.
         */
        @SerializedName("t")
        override var message: String? = null
    }
}
