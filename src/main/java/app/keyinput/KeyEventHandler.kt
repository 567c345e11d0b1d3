/*
 * Contract for a Compose modifier node handling rotary scroll events in preview and main passes.
 */
package app.keyinput

import androidx.compose.ui.node.DelegatableNode

interface KeyEventHandler: DelegatableNode {
    fun onPreviewKeyEvent(event: RotaryScrollEvent): Boolean
    fun onKeyEvent(event: RotaryScrollEvent): Boolean
}
