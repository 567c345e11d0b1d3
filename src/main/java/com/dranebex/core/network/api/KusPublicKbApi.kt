/*
 * Suspending Retrofit reads of the public knowledge base: its settings, then articles, categories
 * and paged search, each returning the parsed body. Every call except settings takes a lang query,
 * which Retrofit leaves out when it is null.
 */
package com.dranebex.core.network.api

import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Public knowledge base endpoints (no tracking token needed).
 */
interface KusPublicKbApi {

    @GET("p/v1/kb/settings")
    suspend fun getKnowledgeBaseSettings(): KusKnowledgeBaseConfig

    /**
     * articleId fills the path segment. The knowledge base id travels as the x-kb-id header, which
     * Retrofit omits when it is null.
     */
    @GET("p/v1/kb/articles/{articleId}")
    suspend fun getArticleById(
        @Path("articleId") articleId: String,
        @Query("lang") lang: String?,
        @Header("x-kb-id") knowledgeBaseId: String?
    ): KusKbArticle

    @GET("p/v1/kb/featured")
    suspend fun fetchFeaturedArticles(@Query("lang") lang: String?): List<KusKbArticle>

    @GET("p/v1/kb/categories/root")
    suspend fun fetchRootCategory(@Query("lang") lang: String?): KusKbCategory

    @GET("p/v1/kb/categories/{categoryId}")
    suspend fun fetchCategoryById(
        @Path("categoryId") categoryId: String,
        @Query("lang") lang: String?
    ): KusKbCategory

    /**
     * perPage is sent under the query name pageSize, and page is passed through as given.
     */
    @GET("p/v1/kb/search")
    suspend fun searchArticles(
        @Query("term") term: String,
        @Query("page") page: Int,
        @Query("pageSize") perPage: Int,
        @Query("lang") lang: String?
    ): List<KusKbArticle>
}
