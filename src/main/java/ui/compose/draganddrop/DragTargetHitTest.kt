@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // uses Compose's internal node API

package ui.compose.draganddrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireLayoutNode

/**
 * Returns true if the [dragPosition] is contained within this [DragAndDropTargetNode]'s layout
 * bounds.
 */
internal fun DragAndDropTargetNode.containsPosition(dragPosition: Offset): Boolean {
    if (!node.isAttached) {
        // Not attached to the layout, so any event is considered not over this node.
        return false
    }
    val coordinator = requireLayoutNode().nodes.outerCoordinator
    // A detached coordinator also counts as outside, even when the node itself is attached.
    if (!coordinator.isAttached) return false
    val size = coordinator.size
    // The top-left corner in root coordinates. Both ranges are inclusive, so a point on the border
    // counts as inside.
    val (left, top) = coordinator.localToRoot(Offset.Zero)
    val bottom = top + size.height
    val right = left + size.width
    return (dragPosition.x in left..right && dragPosition.y in top..bottom)
}
