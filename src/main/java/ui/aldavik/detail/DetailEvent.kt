package ui.aldavik.detail

/**
 * Navigation asked of the detail screen's fragment.
 */
sealed interface DetailEvent {
    /** Leave the detail screen, back to where it was opened from. */
    object NavigateBackEvent : DetailEvent
}
