/*
 * Immutable Kb article model; htmlBody and updatedAt may be null.
 */
package com.dranebex.ui.model

data class KusUIKbArticle(
    val title: String,
    val slug: String,
    val hash: String,
    val lang: String,
    val htmlBody: String?,
    val updatedAt: Long?,
    val articleEmbedUrl: String
)
