package com.dranebex.core.network.services

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.pubnub.KusPresenceEvent

/**
 * Functions for interacting with pubnub API
 */
interface KusPubnubApi {

    /**
     * Reset the pubnub instance
     */
    fun resetPubnub()

    /**
     * Initialize pubnub and subscribe
     *
     * @return Boolean indicating whether or not initialization was successful.
     */
    suspend fun initAndSubscribe(): Boolean

    /**
     * Subscribe to the supplied pubnub channel.
     *
     * @param channel The channel to subscribe to
     */
    fun subscribeChannel(channel: String)

    /**
     * Unsubscribe from the supplied pubnub channel.
     *
     * @param channel The channel to unsubscribe from
     */
    fun unsubscribeChannel(channel: String)

    /**
     * Subscribe to any channels that are not currently subscribed to.
     */
    suspend fun checkOrSubscribe()

    /**
     * Get the history of a channel, optionally starting at the given time token
     */
    suspend fun getChatHistory(channelName: String, startTimeToken: Long? = null): KusResult<List<Any>>

    /**
     * Fetches messages from pubnub channel without marking them as delivered automatically
     * @param channelName Pubnub channel to fetch messages from
     *
     * @return List of Dranebex chat messages
     */
    suspend fun fetchMessagesWithoutDeliveryAction(
        channelName: String
    ): Pair<String, List<KusChatMessage>>

    /**
     * Store the read receipt for the supplied channel.
     *
     * @param channelName Pubnub channel to store read receipt for
     *
     * @return KusResult signifying the success of this method.
     */
    suspend fun storeReadReceipt(channelName: String): KusResult<Boolean>

    /**
     * Unlike most calls here, this returns a plain map rather than a KusResult. The return type
     * gives callers no error case to check.
     */
    suspend fun fetchUnreadCountMap(): Map<String, Int>

    /**
     * Mark message with specified time token as delivered in Dranebex system
     *
     * @param messageTimeToken Time token of the message to mark as delivered
     * @param channelName Pubnub channel for message
     */
    suspend fun markAsDelivered(messageTimeToken: Long, channelName: String)

    /**
     * Send typing status for specified channel
     *
     * @param typingStatus Typing status to send
     * @param channelName Pubnub chat channel to send typing status to
     *
     * @return KusResult signifying the success of this method.
     */
    suspend fun sendTypingStatus(
        typingStatus: KusTypingStatus,
        channelName: String
    ): KusResult<Boolean>

    /**
     * Add satisfaction rating to specified channel
     *
     * @param satisfaction Satisfaction rating object to send
     * @param channelName Pubnub channel to send satisfaction rating to
     */
    suspend fun addSatisfactionRating(satisfaction: KusSatisfaction, channelName: String)

    /**
     * Send a presence event activity.
     *
     * @param presenceEvent Presence event object to send
     */
    fun sendPresenceActivity(presenceEvent: KusPresenceEvent)

    /**
     * Register device for push notifications with provided token
     *
     * @param deviceToken Token for pubnub push notifications
     *
     * @return KusResult signifying the success of this method.
     */
    suspend fun registerDeviceToken(deviceToken: String): KusResult<Boolean>

    /**
     * De register device for push notifications
     *
     * @return KusResult signifying the success of this method.
     */
    suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean>

    /**
     * The list inside a successful result is non-null, unlike fetchActiveChannelList.
     */
    suspend fun fetchAllChannelList(): KusResult<List<String>>
    /**
     * A successful KusResult may carry a null list here. Callers must handle that separately from
     * an empty list.
     */
    suspend fun fetchActiveChannelList(): KusResult<List<String>?>
    /**
     * Returns null when no id is produced for the given name, so callers must check before using
     * the id.
     */
    fun channelIdFromChannelName(channelName: String): String?
    suspend fun getLastReadTimestamp(channelNames: List<String>): Map<String, Long?>
}
