/*
 * Maps a KusKbArticle to KusUIKbArticle by position, so field order must match the constructor.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.kb.KusKbArticle

fun KusKbArticle.asUIModel(articleEmbedUrl: String): KusUIKbArticle = KusUIKbArticle(
    title,
    slug,
    hash,
    lang,
    htmlBody,
    updatedAt,
    articleEmbedUrl,
)
