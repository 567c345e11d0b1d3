/*
 * Sends each knowledge base call to the public KB service through kusCall. Before each request it
 * turns a Locale into a bare language code and fills in missing ids from the SDK options.
 */
package com.dranebex.core.providers

import com.dranebex.core.DranebexCoreOptions
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.network.api.KusPublicKbApi
import java.util.Locale

/**
 * [KusKbProvider] over the public knowledge base service. A null locale falls back to the
 * options' user locale, then to none (the server's default language).
 */
internal class KusKbProviderImpl(
    private val kbService: KusPublicKbApi,
    private val options: DranebexCoreOptions
) : KusKbProvider {

    /**
     * Only the language part is sent: a Locale of "en" with region "US" yields "en", so regional
     * variants share one code. If both locales are null, the result is null and the lang query is
     * left out.
     */
    private fun lang(locale: Locale?): String? = (locale ?: options.userLocale)?.language

    override suspend fun getKnowledgeBaseSettings(): KusResult<KusKnowledgeBaseConfig> =
        kusCall { kbService.getKnowledgeBaseSettings() }

    override suspend fun getArticleById(
        articleId: String,
        locale: Locale?,
        knowledgeBaseId: String?
    ): KusResult<KusKbArticle> = kusCall {
        // An explicit knowledgeBaseId wins. Otherwise the id from the options is sent, and if that
        // is also null the header is omitted.
        kbService.getArticleById(articleId, lang(locale), knowledgeBaseId ?: options.knowledgeBaseId)
    }

    override suspend fun fetchFeaturedArticles(locale: Locale?): KusResult<List<KusKbArticle>> =
        kusCall { kbService.fetchFeaturedArticles(lang(locale)) }

    override suspend fun fetchRootCategory(locale: Locale?): KusResult<KusKbCategory> =
        kusCall { kbService.fetchRootCategory(lang(locale)) }

    override suspend fun searchArticles(
        term: String,
        page: Int,
        perPage: Int,
        locale: Locale?
    ): KusResult<List<KusKbArticle>> = kusCall {
        // The term is sent unchanged; an empty term still makes a request.
        kbService.searchArticles(term, page, perPage, lang(locale))
    }

    override suspend fun fetchCategoryById(categoryId: String, locale: Locale?): KusResult<KusKbCategory> =
        kusCall { kbService.fetchCategoryById(categoryId, lang(locale)) }
}
