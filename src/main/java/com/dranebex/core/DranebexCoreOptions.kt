/*
 * Collects optional settings for the SDK core. Each Builder setter stores one value and returns
 * the same builder so calls can chain, and build copies the current values into a read-only
 * options object. Any setting that is never set stays null.
 */
package com.dranebex.core

import com.dranebex.core.models.chat.KusActiveAssistant
import java.util.Locale

/**
 * Options of the SDK core; built only through [Builder].
 */
class DranebexCoreOptions private constructor(
    val hostDomain: String?,
    val businessScheduleId: String?,
    val knowledgeBaseId: String?,
    val logLevel: Int?,
    val activeAssistant: KusActiveAssistant?,
    val brandId: String?,
    val userLocale: Locale?
) {

    class Builder {
        private var hostDomain: String? = null
        private var businessScheduleId: String? = null
        private var knowledgeBaseId: String? = null
        private var logLevel: Int? = null
        private var activeAssistant: KusActiveAssistant? = null
        private var brandId: String? = null
        private var userLocale: Locale? = null

        fun setHostDomain(hostDomain: String) = apply { this.hostDomain = hostDomain }

        fun setBusinessScheduleId(businessScheduleId: String) = apply { this.businessScheduleId = businessScheduleId }

        fun setKnowledgeBaseId(knowledgeBaseId: String) = apply { this.knowledgeBaseId = knowledgeBaseId }

        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }

        /**
         * Unlike the other setters, this one takes null, so an assistant set earlier can be
         * cleared.
         */
        fun setChatAssistant(activeAssistant: KusActiveAssistant?) = apply { this.activeAssistant = activeAssistant }

        fun setBrandId(brandId: String) = apply { this.brandId = brandId }

        fun setUserLocale(locale: Locale) = apply { this.userLocale = locale }

        /**
         * The builder stays usable after build, and later setter calls do not change options
         * already built.
         */
        fun build(): DranebexCoreOptions = DranebexCoreOptions(
            hostDomain,
            businessScheduleId,
            knowledgeBaseId,
            logLevel,
            activeAssistant,
            brandId,
            userLocale
        )
    }
}
