package com.dranebex.core.models.chat

/**
 * A button of a quick-reply or deflection template: the text shown and the value sent back.
 */
data class KusMessageAction(
    val displayText: String,
    val value: String? = null
)

/**
 * An entry of a list (kobject) template.
 */
data class KusKObjectAction(
    val id: String? = null,
    val titleText: String,
    val detailsText: String? = null,
    val imageUrl: String? = null
)

/**
 * The kind of a message template.
 */
enum class KusMessageTemplateType { QUICK_REPLY, DEFLECTION, MLL, LIST }
