/*
 * Holds the article screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "articleId" and "knowledgeBaseId". Both readers follow the same
 * rules: an absent articleId falls back to the default literal, an articleId present as null
 * throws, and knowledgeBaseId stays nullable either way.
 */
package com.dranebex.ui.ui.kb.articles

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both fields have defaults, so reading an empty Bundle or handle yields articleId "invalid_page"
 * and a null knowledgeBaseId.
 */
data class KusArticleFragmentArgs(
  val articleId: String = "invalid_page",
  val knowledgeBaseId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("articleId", this.articleId)
    result.putString("knowledgeBaseId", this.knowledgeBaseId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("articleId", this.articleId)
    result.set("knowledgeBaseId", this.knowledgeBaseId)
    return result
  }


  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): KusArticleFragmentArgs {
      // The class loader is set before any get call so the bundle unparcels with this class's
      // loader.
      bundle.classLoader = KusArticleFragmentArgs::class.java.classLoader
      val __articleId : String
      if (bundle.containsKey("articleId")) {
        // A key that is present but holds null is rejected rather than defaulted; only an absent
        // key gets the default.
        __articleId = bundle.getString("articleId") ?: throw
            IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.")
      } else {
        __articleId = "invalid_page"
      }
      val __knowledgeBaseId : String?
      if (bundle.containsKey("knowledgeBaseId")) {
        __knowledgeBaseId = bundle.getString("knowledgeBaseId")
      } else {
        __knowledgeBaseId = null
      }
      return KusArticleFragmentArgs(__articleId, __knowledgeBaseId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KusArticleFragmentArgs {
      val __articleId : String?
      if (savedStateHandle.contains("articleId")) {
        __articleId = savedStateHandle["articleId"]
        if (__articleId == null) {
          throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value")
        }
      } else {
        __articleId = "invalid_page"
      }
      val __knowledgeBaseId : String?
      if (savedStateHandle.contains("knowledgeBaseId")) {
        __knowledgeBaseId = savedStateHandle["knowledgeBaseId"]
      } else {
        __knowledgeBaseId = null
      }
      return KusArticleFragmentArgs(__articleId, __knowledgeBaseId)
    }
  }
}
