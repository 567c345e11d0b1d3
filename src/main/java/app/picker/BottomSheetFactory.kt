package app.picker

import javax.inject.Inject

class BottomSheetFactory @Inject constructor() {
    /**
     * Mutable holder; labeler gives each item its display text.
     */
    open class SheetConfig<T> {
        @JvmField var title: String? = null
        @JvmField var items: List<T> = listOf()
        @JvmField var labeler: Labeler<T>? = null
        @JvmField var onSelect: ((Int, String) -> Unit)? = null
        /** Other names callers give the selection callback; the first one set is used. */
        @JvmField var onSelected: ((Int, String) -> Unit)? = null
        @JvmField var listener: ((Int, String) -> Unit)? = null

        fun selectCallback(): ((Int, String) -> Unit)? = onSelect ?: onSelected ?: listener

        fun interface Labeler<T> {
            fun label(item: T): String
        }
    }

    /** The same sheet configuration, as the Java callbacks build it. */
    class Builder<T> : SheetConfig<T>()
}
