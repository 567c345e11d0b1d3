package app.keyinput

import Q1.h

/**
 * KeyInputNode implements this and returns false from both methods when no handler is set.
 */
interface KeyEventHandler: h {
    fun onPreviewKeyEvent(event: RotaryScrollEvent): Boolean
    fun onKeyEvent(event: RotaryScrollEvent): Boolean
}
