package ui.geometry

/**
 * Packs a width and a height into one Long the way [PackedSize] reads it: width's raw Float bits in
 * the high 32 bits, height's in the low 32 bits.
 */
object ValidationMessages {

    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
