/*
 * Factory for ScopedHolder, with a shared default creator exposed as a static field for Java
 * callers.
 */
package app.scoped

import input.ScopedInput

interface ScopedHolderFactory {

    fun create(scope: Scope2, arg: ScopedInput): ScopedHolder

    companion object {

        @JvmField
        val creator = ScopedHolder.ScopedHolderCreator()
    }
}
