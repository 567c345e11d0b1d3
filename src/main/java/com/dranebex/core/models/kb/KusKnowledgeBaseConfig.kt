package com.dranebex.core.models.kb

/**
 * Knowledge base settings of the org: its own domain if it has one, else its subdomain.
 */
data class KusKnowledgeBaseConfig(
    val id: String? = null,
    val subdomain: String? = null,
    val domain: KusKbDomain? = null,
    val defaultLang: String? = null,
    val baseUrl: String? = null
)

data class KusKbDomain(
    val domainName: String
)
