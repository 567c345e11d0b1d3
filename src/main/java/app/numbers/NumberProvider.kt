/*
 * Declares a source of one integer, read through getNumber.
 */
package app.numbers

interface NumberProvider {
    fun getNumber(): Int
}
