package com.dranebex.core.models

/**
 * Chat settings of the org.
 */
data class KusChatSetting(
    val teamName: String? = null,
    val teamIconUrl: String? = null,
    val greeting: String? = null,
    val offHoursMessage: String? = null,
    val offHoursImageUrl: String? = null,
    val waitMessage: String? = null,
    val singleSessionChat: Boolean = false,
    val showBrandingIdentifier: Boolean = true,
    val noHistory: Boolean = false,
    val chatEnabled: Boolean = true
)

/**
 * Whether chat can be used now.
 */
enum class KusChatAvailability { KUS_ONLINE, KUS_OFFLINE, KUS_DISABLED }

/**
 * A message shown or sent first when a chat opens.
 */
data class KusInitialMessage(
    val body: String,
    val direction: String? = null
) : java.io.Serializable

/**
 * The customer the SDK is logged in as.
 */
data class KusIdentifiedCustomer(
    val id: String,
    val email: String? = null
)
