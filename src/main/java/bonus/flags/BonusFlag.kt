/*
 * Holds a flag number, an optional bonus and an optional location, with defaults that allow
 * BonusFlag() with no arguments. Equality uses all three fields.
 */
package bonus.flags

import app.location2.LatLon

data class BonusFlag(

    val flag: Int = -1,

    val bonus: String? = null,

    val location: LatLon? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusFlag) return false
        if (flag != other.flag) return false
        if (bonus != other.bonus) return false
        if (location != other.location) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so BonusFlag() hashes to 31 * (31 * -1 + 0) + 0 = -961.
        var result = flag
        result = 31 * result + (bonus?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BonusFlag(flag=$flag, bonus=$bonus, bonusLocation=$location)"
}
