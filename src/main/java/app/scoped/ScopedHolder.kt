/*
 * Holds a Scope2; the nested creator implements ScopedHolderFactory by calling the constructor
 * directly.
 */
package app.scoped

import input.ScopedInput

class ScopedHolder(val scope: Scope2, arg: ScopedInput) {

    class ScopedHolderCreator: ScopedHolderFactory {

        override fun create(scope: Scope2, arg: ScopedInput): ScopedHolder = ScopedHolder(scope, arg)

        /**
         * The creator has no state, so all instances are equal and share one hash.
         */
        override fun equals(other: Any?): Boolean = other is ScopedHolderCreator

        override fun hashCode(): Int = ScopedHolderCreator::class.java.hashCode()
    }
}
