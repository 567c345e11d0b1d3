package ui.compose.draganddrop

import androidx.compose.ui.draganddrop.DragAndDropEvent

/**
 * Interface for receiving callbacks while a drag and drop operation is performed.
 */
interface DragAndDropTarget {
    /**
     * Called once when the drag and drop operation begins.
     */
    fun onStarted(event: DragAndDropEvent)

    /**
     * Called when the drag crosses this target's boundary.
     */
    fun onEntered(event: DragAndDropEvent)

    /**
     * Called when the drag exits this target's boundary.
     */
    fun onExited(event: DragAndDropEvent)

    /**
     * Called while the drag is inside this target's boundary.
     */
    fun onMoved(event: DragAndDropEvent)

    /**
     * Called once when the drag and drop operation has ended.
     */
    fun onEnded(event: DragAndDropEvent)

    /**
     * Called when the content is dropped over this target.
     */
    fun onDrop(event: DragAndDropEvent): Boolean
}
