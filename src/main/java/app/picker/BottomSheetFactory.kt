package app.picker

import javax.inject.Inject

class BottomSheetFactory @Inject constructor() {
    /**
     * Mutable holder; labeler gives each item its display text.
     */
    class SheetConfig<T> {
        var title: String? = null
        var items: List<T> = listOf()
        var labeler: Labeler<T>? = null
        var onSelect: ((Int, String) -> Unit)? = null

        fun interface Labeler<T> {
            fun label(item: T): String
        }
    }
}
