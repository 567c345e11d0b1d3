/*
 * List item with no content whose type defaults to -1.
 */
package app.items

data class EmptyItem(
    override val type: Int = -1
) : ListItem
