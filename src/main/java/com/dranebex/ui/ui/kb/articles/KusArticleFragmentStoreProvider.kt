/*
 * Resolves the ViewModelStore lazily: each invocation calls ownerProducer again and returns that
 * owner's current store.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class KusArticleFragmentStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    val owner = ownerProducer()
    return owner.viewModelStore
  }
}
