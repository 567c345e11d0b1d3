package app.items

/**
 * Each implementation reports its kind as an Int; EmptyItem defaults to -1.
 */
interface ListItem {
    /**
     * Returns the type of the list item.
     * Must be implemented by all classes implementing ListItem.
     */
    val type: Int
}
