package com.dranebex.ui.repository

import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.kb.KusKbArticle

/**
 * Remembers the articles shown for deflection and reports, for a list of articles, which of them
 * were shown.
 */
internal interface KusUiKbRepository {

    /**
     * Memory cleanup
     */
    fun clear()

    /**
     * Add a KB deflect article for the deflection mechanism
     *
     * @param article KbArticle to add
     */
    fun addKbDeflectArticle(article: KusKbArticle)

    /**
     * Returns the current kb last deflection data
     */
    suspend fun getKbLastDeflectionData(
        articles: List<KusKbArticle>?
    ): KusKbLastDeflectionData?
}
