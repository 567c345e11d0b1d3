/*
 * Loads one knowledge base article together with the knowledge base settings and merges them into
 * a UI model that carries an embeddable URL. openArticleById fetches the article and the settings
 * in separate coroutines and stores each result in its own private LiveData. article and
 * loadingError are derived from both sources through combine, and article reports Loading until
 * both results are Success. openInBrowser builds a browser path from the loaded article and emits
 * it through openInBrowserEvent.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIKbArticle
import com.dranebex.ui.model.asUIModel
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.launch
import java.util.Locale

internal class KusArticleViewModel(
  private val kbProvider: KusKbProvider,
  private val knowledgeBaseId: String?
) : ViewModel() {

  /**
   * Both sources hold raw results and stay empty until openArticleById posts to them.
   */
  private val _kbConfig = MutableLiveData<KusResult<KusKnowledgeBaseConfig>>()
  private val _article = MutableLiveData<KusResult<KusKbArticle>>()

  val article: LiveData<KusResult<KusUIKbArticle>> = combine(_article, _kbConfig) { article, config ->
    if (article !is KusResult.Success || config !is KusResult.Success) {
      return@combine KusResult.Loading
    }

    val baseUrl = _kbConfig.value?.dataOrNull?.baseUrl?.removeSuffix("/")
    val articleUrl = "$baseUrl/${article.data.lang}/embed/articles/${article.data.slug}-${article.data.hash}"
    return@combine KusResult.Success(article.data.asUIModel(articleUrl))
  }

  /**
   * True when either the article request or the settings request failed.
   */
  val loadingError = combine(_article, _kbConfig) { article, config ->
    article is KusResult.Error || config is KusResult.Error
  }

  private val _openInBrowserEvent = MutableLiveData<KusEvent<String>>()
  val openInBrowserEvent: LiveData<KusEvent<String>> = _openInBrowserEvent

  private val _closeEvent = MutableLiveData<KusEvent<Boolean>>()
  val closeEvent: LiveData<KusEvent<Boolean>> = _closeEvent

  fun openArticleById(id: String) {
    viewModelScope.launch {
      kbProvider.getKnowledgeBaseSettings().let {
        // Every settings result is kept, so a failure is reported through loadingError.
        _kbConfig.postValue(it)
      }
    }

    viewModelScope.launch {
      // The locale is read when the coroutine runs, so the article is requested in the device's
      // default language at that moment.
      val locale = Locale.getDefault()
      kbProvider.getArticleById(
          id,
          locale,
          knowledgeBaseId
      ).let {
        // postValue delivers the result to observers on the main thread.
        _article.postValue(it)
      }
    }
  }

  internal fun openInBrowser() {
    viewModelScope.launch {
      // Use the custom domain when configured, otherwise the default knowledge base URL
      val url = kbProvider.getKnowledgeBaseSettings()?.dataOrNull?.domain?.let { "https://${it.domainName}" }
          ?: DranebexCore.kbBaseUrl(_kbConfig.value?.dataOrNull?.subdomain)
      val lang = article.value?.dataOrNull?.lang
      val slug = article.value?.dataOrNull?.slug
      val hash = article.value?.dataOrNull?.hash
      val path = "$url/$lang/$slug-$hash"
      _openInBrowserEvent.postValue(KusEvent(path))
    }
  }
}
