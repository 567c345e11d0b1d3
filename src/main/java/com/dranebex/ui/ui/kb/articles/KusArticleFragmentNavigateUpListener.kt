/*
 * Adapts a Kotlin lambda to AppBarConfiguration.OnNavigateUpListener, forwarding each navigate-up
 * call to it. Through FunctionAdapter, two listeners that wrap the same lambda compare equal and
 * hash alike, so equality follows the delegate rather than the wrapper instance.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class KusArticleFragmentNavigateUpListener(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
  override fun onNavigateUp(): Boolean = function()

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
      other is AppBarConfiguration.OnNavigateUpListener &&
          other is FunctionAdapter &&
          getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
