package com.dranebex.core.models.kb

/**
 * Knowledge base category with its sub-categories and articles.
 */
data class KusKbCategory(
    val id: String,
    val categoryId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val subcategories: List<KusKbCategory>? = null,
    val articles: List<KusKbArticle>? = null
)
