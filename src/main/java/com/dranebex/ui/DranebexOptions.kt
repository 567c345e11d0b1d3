/*
 * Holds the UI layer's chat, knowledge-base and display settings, collected through a chained
 * Builder, and converts them into DranebexCoreOptions for the core layer. The builder's setters
 * each return the builder, build copies the gathered values into a new instance, and
 * toDranebexCoreOptions forwards only the non-null settings that the core builder accepts, keeping
 * the display flags on the UI side.
 */
package com.dranebex.ui

import com.dranebex.core.DranebexCoreOptions
import com.dranebex.core.models.chat.KusActiveAssistant

import java.util.Locale

/**
 * Because the constructor is private, instances come only from Builder.build; businessScheduleId,
 * chatActiveAssistant and brandId stay writable after that.
 */
class DranebexOptions private constructor(
    val hostDomain: String?,
    var businessScheduleId: String?,
    val knowledgeBaseId: String?,
    val logLevel: Int?,
    val shouldHideNewConversationButton: Boolean,
    val shouldHideHistoryNavigation: Boolean,
    val hideKbArticleShare: Boolean,
    val userLocale: Locale?,
    val chatAssistantId: String?,
    var chatActiveAssistant: KusActiveAssistant?,
    var brandId: String?,
    val showInAppNotifications: Boolean
) {

    data class Builder(
        private var hostDomain: String? = null,
        private var businessScheduleId: String? = null,
        private var knowledgeBaseId: String? = null,
        private var logLevel: Int? = null,
        private var shouldHideNewConversationButton: Boolean = false,
        private var shouldHideHistoryNavigation: Boolean = false,
        private var hideKbArticleShare: Boolean = false,
        private var userLocale: Locale? = null,
        private var chatAssistantId: String? = null,
        private var activeAssistant: KusActiveAssistant? = null,
        private var brandId: String? = null,
        private var showInAppNotifications: Boolean = true
    ) {

        fun setKnowledgeBaseId(knowledgeBaseId: String) = apply { this.knowledgeBaseId = knowledgeBaseId }

        fun setUserLocale(locale: Locale) = apply { this.userLocale = locale }

        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }

        fun setHostDomain(hostDomain: String) = apply { this.hostDomain = hostDomain }

        /**
         * The id is wrapped as KusActiveAssistant.WithId and stored in activeAssistant, so this
         * and setChatAssistant overwrite each other and the later call wins.
         */
        fun setChatAssistantId(assistantId: String) = apply { activeAssistant = KusActiveAssistant.WithId(assistantId) }

        fun setChatAssistant(activeAssistant: KusActiveAssistant) = apply { this.activeAssistant = activeAssistant }

        fun hideNewConversationButton(isHidden: Boolean) = apply { shouldHideNewConversationButton = isHidden }

        fun hideHistoryNavigation(isHidden: Boolean) = apply { shouldHideHistoryNavigation = isHidden }

        fun hideKbArticleShare(isHidden: Boolean) = apply { hideKbArticleShare = isHidden }

        fun setBusinessScheduleId(businessScheduleId: String) = apply { this.businessScheduleId = businessScheduleId }

        fun setBrandId(brandId: String) = apply { this.brandId = brandId }

        /**
         * The argument is stored unchanged, and the default is true.
         */
        fun showInAppNotifications(isDisabled: Boolean) = apply { showInAppNotifications = isDisabled }

        /**
         * build copies the current values, so the builder can keep being changed and built again
         * without altering instances it already produced.
         */
        fun build(): DranebexOptions {
            return DranebexOptions(
                hostDomain,
                businessScheduleId,
                knowledgeBaseId,
                logLevel,
                shouldHideNewConversationButton,
                shouldHideHistoryNavigation,
                hideKbArticleShare,
                userLocale,
                chatAssistantId,
                activeAssistant,
                brandId,
                showInAppNotifications
            )
        }
    }
}

/**
 * Only non-null values reach the core builder, which keeps its own defaults for the rest; the
 * three hide flags and showInAppNotifications are not forwarded.
 */
fun DranebexOptions.toDranebexCoreOptions(): DranebexCoreOptions {
  val optionsBuilder = DranebexCoreOptions.Builder()

  logLevel?.let {
    optionsBuilder.setLogLevel(it.toInt())
  }

  businessScheduleId?.let {
    optionsBuilder.setBusinessScheduleId(it)
  }

  knowledgeBaseId?.let {
    optionsBuilder.setKnowledgeBaseId(it)
  }

  hostDomain?.let {
    optionsBuilder.setHostDomain(it)
  }
  
  // A set assistant takes priority over chatAssistantId: with both an assistant and the id "abc",
  // only the assistant is passed, and with only the id it is wrapped as WithId("abc").
  if (chatActiveAssistant != null) {
    optionsBuilder.setChatAssistant(chatActiveAssistant)
  } else if (chatAssistantId != null) {
    optionsBuilder.setChatAssistant(KusActiveAssistant.WithId(chatAssistantId))
  }

  brandId?.let {
    optionsBuilder.setBrandId(it)
  }
  userLocale?.let {
    optionsBuilder.setUserLocale(it)
  }

  return optionsBuilder.build()
}
