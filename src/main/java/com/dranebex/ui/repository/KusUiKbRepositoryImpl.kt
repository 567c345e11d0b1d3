/*
 * Keeps an in-memory set of Kb deflect articles and builds last-deflection data that flags which
 * given articles are in it. Articles are added one by one, cleared all together, and read on the
 * default dispatcher.
 */
package com.dranebex.ui.repository

import com.dranebex.core.models.chat.KusKbLastDeflectionArticleVisitedData
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.kb.KusKbArticle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KusUiKbRepositoryImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val kbDeflectArticles: MutableSet<KusKbArticle> = mutableSetOf()
) : KusUiKbRepository {

    override fun clear() {
        kbDeflectArticles.clear()
    }

    override fun addKbDeflectArticle(article: KusKbArticle) {
        // The set ignores equal duplicates.
        kbDeflectArticles.add(article)
    }

    /**
     * Null articles give an empty list; each article gets deflectedArticleViewed 1 if an equal one
     * was added, else 0.
     */
    override suspend fun getKbLastDeflectionData(articles: List<KusKbArticle>?): KusKbLastDeflectionData? =
        withContext(defaultDispatcher) {
            // Example url: kbUrl k, lang en, slug faq and hash a1 give k/en/faq-a1.
            KusKbLastDeflectionData(
                articles?.map { article ->
                    KusKbLastDeflectionArticleVisitedData(
                        deflectedArticleViewed = if (kbDeflectArticles.contains(article))
                            1 else 0,
                        articleId = article.articleId ?: "",
                        id = article.id,
                        lang = article.lang,
                        title = article.title,
                        url = "${article.kbUrl}/${article.lang}/${article.slug}-${article.hash}"
                    )
                }?.toMutableList() ?: mutableListOf()
            )
        }
}
