/*
 * Callbacks for picking quick replies; the kb and mll chip callbacks also receive the reply they
 * came from, and list rows report a kobject action.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction

/**
 * Picks among the reply options of a [KusQuickReply].
 */
interface QuickReplyClickListener {
    fun chipSelected(action: KusMessageAction)

    fun kbChipSelected(action: KusMessageAction, reply: KusQuickReply)

    fun mllChipSelected(child: KusMLLChild, reply: KusQuickReply)

    fun kObjectActionSelected(action: KusKObjectAction)
}
