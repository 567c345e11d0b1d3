/*
 * Wraps a Kotlin function as a navigate-up listener and forwards each onNavigateUp call to that
 * function, returning its result.
 */
package com.dranebex.ui.ui.kb.search

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Boolean-returning function to [AppBarConfiguration.OnNavigateUpListener].
 */
internal class KusKbSearchNavigateUpListener: AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    private val function: () -> Boolean

    public constructor(function: () -> Boolean) {
        this.function = function
    }

    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> =
        function

    /**
     * Two listeners are equal when both wrap equal functions, and hashCode below uses the same
     * delegate, so the same function wrapped twice compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is AppBarConfiguration.OnNavigateUpListener &&
                other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
