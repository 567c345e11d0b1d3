/*
 * Gives three states as a sealed interface, so a when over them can be exhaustive: Closed,
 * Unavailable, or open with an id and a join flag. The hand-written equals, hashCode and toString
 * use only id and join.
 */
package bonus.flags

sealed interface AldaVikDetail {

    object Closed : AldaVikDetail

    object Unavailable : AldaVikDetail

    data class OpenAldaVikDetail(
        val id: String,
        val join: Boolean
    ) : AldaVikDetail {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenAldaVikDetail) return false
            if (id != other.id) return false
            if (join != other.join) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + join.hashCode()
            return result
        }

        override fun toString(): String =
            "OpenAldaVikDetail(id=$id, join=$join)"
    }
}
