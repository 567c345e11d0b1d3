package ui.size

/**
 * A length for a single dimension.
 *
 * This is either [Undefined] (unset) or a pixel value.
 */
sealed class Dimension {

    /** An unset length. */
    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }

    /** A length in pixels. Must be > 0. */
    class Px(val px: Int) : Dimension() {

        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?) = this === other || other is Px && px == other.px

        override fun hashCode() = px

        override fun toString() = px.toString()
    }
}
