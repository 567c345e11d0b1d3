/*
 * Contract for knowledge base lookups. Each suspending call returns a KusResult, and most take an
 * optional Locale that picks the content language.
 */
package com.dranebex.core.providers

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import java.util.Locale

/**
 * Knowledge base calls of the SDK; the knowledge base is public, so no login is needed.
 */
interface KusKbProvider {

    suspend fun getKnowledgeBaseSettings(): KusResult<KusKnowledgeBaseConfig>

    /**
     * Both optional arguments default to null, which leaves the language and the knowledge base to
     * the implementation.
     */
    suspend fun getArticleById(
        articleId: String,
        locale: Locale? = null,
        knowledgeBaseId: String? = null
    ): KusResult<KusKbArticle>

    suspend fun fetchFeaturedArticles(locale: Locale? = null): KusResult<List<KusKbArticle>>

    suspend fun fetchRootCategory(locale: Locale? = null): KusResult<KusKbCategory>

    /**
     * page and perPage are handed on as given; this contract sets neither their base nor their
     * limits.
     */
    suspend fun searchArticles(
        term: String,
        page: Int,
        perPage: Int,
        locale: Locale? = null
    ): KusResult<List<KusKbArticle>>

    /**
     * Looks up a single category by its id, with the same optional locale.
     */
    suspend fun fetchCategoryById(categoryId: String, locale: Locale? = null): KusResult<KusKbCategory>
}
