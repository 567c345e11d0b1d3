/*
 * Modifier node that forwards rotary scroll events to settable handler lambdas, each returning
 * whether it consumed the event.
 */
package app.keyinput

import androidx.compose.ui.Modifier

class KeyInputNode() : Modifier.Node(), KeyEventHandler {
    var keyEventHandler: ((RotaryScrollEvent) -> Boolean)? = null
    var previewKeyEventHandler: ((RotaryScrollEvent) -> Boolean)? = null

    override fun onPreviewKeyEvent(event: RotaryScrollEvent): Boolean {
        // With no handler set, the event is reported as not consumed.
        return previewKeyEventHandler?.invoke(event) ?: false
    }

    override fun onKeyEvent(event: RotaryScrollEvent): Boolean {
        return keyEventHandler?.invoke(event) ?: false
    }
}
