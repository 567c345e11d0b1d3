package com.dranebex.core.models.chat

/**
 * The knowledge base articles offered before a message, sent along with it.
 */
data class KusKbLastDeflectionData(
    val articles: MutableList<KusKbLastDeflectionArticleVisitedData>
)

/**
 * One offered article; deflectedArticleViewed is 1 when the customer opened it, else 0.
 */
data class KusKbLastDeflectionArticleVisitedData(
    val deflectedArticleViewed: Int,
    val articleId: String,
    val id: String,
    val lang: String,
    val title: String,
    val url: String
)
