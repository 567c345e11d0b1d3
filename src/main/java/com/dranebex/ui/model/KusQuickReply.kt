package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusMessageTemplateType

/**
 * The reply options of the last message: chips (actions or multi-level-list children) or a list of
 * kobject actions, by template type.
 */
data class KusQuickReply(
    val id: String? = null,
    val type: KusMessageTemplateType,
    val actions: List<KusMessageAction>? = null,
    val children: List<KusMLLChild>? = null,
    val listActions: List<KusKObjectAction>? = null
)
