package com.dranebex.core.models.chat

import java.io.Serializable

/**
 * A participant of a conversation (agent, bot or the org itself).
 */
data class KusUser(
    val id: String? = null,
    val displayName: String? = null,
    val firstName: String? = null,
    val iconUrl: String? = null
) : Serializable {
    /** The avatar shown for this user: its icon. */
    val avatarUrl: String?
        get() = iconUrl
}
