package ui.compose.draganddrop

import androidx.compose.ui.node.DelegatableNode

/**
 * A [DelegatableNode] that also receives the [DragAndDropTarget] callbacks.
 */
interface DragAndDropTargetNode : DelegatableNode, DragAndDropTarget
