/*
 * A single-method callback, onFinished, which passes no arguments and returns no result.
 */
package widget.map

interface Listener {
    fun onFinished()
}
