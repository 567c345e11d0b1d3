/*
 * Single-method contract for anything that can hand back a Java Class.
 */
package app.util.core

interface ClassProvider {
    fun getJavaClass(): Class<*>
}
