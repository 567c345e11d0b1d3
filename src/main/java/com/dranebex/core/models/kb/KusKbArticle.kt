package com.dranebex.core.models.kb

/**
 * Knowledge base article. Its page lives at "<kbUrl>/<lang>/<slug>-<hash>".
 */
data class KusKbArticle(
    val id: String,
    val articleId: String? = null,
    val title: String,
    val slug: String,
    val hash: String,
    val lang: String,
    val htmlBody: String? = null,
    val updatedAt: Long? = null,
    val kbUrl: String = ""
)
