/*
 * Acts as a lazy factory producer for the article screen's view models. ownerProducer is invoked
 * on every call, so the owner is resolved late, and any owner type is accepted because a failed
 * cast simply falls through to the fragment.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class KusArticleFragmentFactoryProvider(
    private val ownerProducer: () -> Any,
    private val thisViewModels: Fragment
) : Function0<ViewModelProvider.Factory> {
  // Prefer the owner's default factory, falling back to the fragment's own
  override fun invoke(): ViewModelProvider.Factory {
    return ownerProducer().let { return@let (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
        ?: thisViewModels.defaultViewModelProviderFactory
  }
}
