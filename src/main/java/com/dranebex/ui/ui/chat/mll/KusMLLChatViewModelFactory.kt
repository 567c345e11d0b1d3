/*
 * Passes the root KusMLLChild to KusMLLChatViewModel's constructor, and returns that view model
 * for any class requested.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.models.chat.KusMLLChild

class KusMLLChatViewModelFactory(
  private val mllChild: KusMLLChild
) : ViewModelProvider.NewInstanceFactory() {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return KusMLLChatViewModel(mllChild) as T
  }
}
