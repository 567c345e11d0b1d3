package com.dranebex.ui

import android.app.Application
import com.dranebex.core.DranebexAPIInfo
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.ui.utils.helpers.KusFileUtil

/**
 * Entry point of the chat SDK for the app: init, login, device token and starting a chat.
 */
class Dranebex private constructor(
    private val application: Application,
    private val options: DranebexOptions
) {

    private val core: DranebexCore
        get() = DranebexCore.getInstance()

    @Volatile
    var identifiedCustomer: KusIdentifiedCustomer? = null
        private set

    suspend fun createTrackingIdentity(): KusResult<KusIdentifiedCustomer> = core.createTrackingIdentity()

    /**
     * Logs the customer in with a token from the app's backend; the customer is kept on success.
     */
    suspend fun logIn(token: String): KusResult<KusIdentifiedCustomer> =
        core.logIn(token).also { if (it is KusResult.Success) identifiedCustomer = it.data }

    fun isLoggedIn(): Boolean = identifiedCustomer != null

    suspend fun logOut(): KusResult<Boolean> {
        identifiedCustomer = null
        return core.logOut()
    }

    suspend fun registerDeviceToken(token: String): KusResult<Boolean> = core.registerDeviceToken(token)

    /**
     * Opens a new conversation with the given title, first (bot) message and custom attributes.
     */
    suspend fun openNewConversation(
        title: String?,
        initialMessage: String?,
        attributes: Map<String, Any>?
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>> =
        core.kusChatProvider().createConversation(
            title = title,
            attributes = attributes,
            initialMessages = initialMessage?.let { listOf(it) }
        )

    companion object {

        @Volatile
        private var instance: Dranebex? = null

        /**
         * Initializes the SDK core and this entry point; a later call replaces both.
         */
        @JvmStatic
        fun init(application: Application, apiInfo: DranebexAPIInfo, options: DranebexOptions): Dranebex {
            KusFileUtil.init(application)
            DranebexCore.init(application, apiInfo, options.toDranebexCoreOptions())
            return Dranebex(application, options).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): Dranebex =
            instance ?: throw IllegalStateException("Dranebex.init must be called first")

        @JvmStatic
        fun getDranebexOptions(): DranebexOptions? = instance?.options
    }
}
