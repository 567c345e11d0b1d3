/*
 * Extends CallableFunction with a read-only arity value that each implementer supplies.
 */
package app.util.core

import functions.CallableFunction

interface ArityFunction<out R> : CallableFunction<R> {
    val arity: Int
}
