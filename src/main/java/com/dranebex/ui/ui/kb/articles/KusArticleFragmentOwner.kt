/*
 * Returns the wrapped fragment on every call, acting as an owner producer.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.fragment.app.Fragment

class KusArticleFragmentOwner(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke() = fragment
}
