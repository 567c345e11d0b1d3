/*
 * A stateless callback whose invocation always returns false.
 */
package com.dranebex.ui.ui.kb.articles

object KusArticleFragmentSetupAppbarDefault : Function0<Boolean> {
  override fun invoke(): Boolean = false
}
