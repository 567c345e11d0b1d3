/*
 * Describes the one navigation action from search, which opens an article. The article id travels
 * in a Bundle under "articleId" and defaults to "invalid_page" when the caller gives none.
 */
package com.dranebex.ui.ui.kb.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusKbSearchFragmentDirections private constructor() {
  data class ActionOpenArticle(val articleId: String = "invalid_page") : NavDirections {
    override val actionId: Int = R.id.action_open_article

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("articleId", this.articleId)
        return result
      }
  }

  companion object {
    fun actionOpenArticle(articleId: String = "invalid_page"): NavDirections = ActionOpenArticle(articleId)
  }
}
