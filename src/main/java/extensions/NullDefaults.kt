package extensions

/** The value, or 0 when null. */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

/** The value, or false when null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** The value, or 0 when null. */
fun Int?.safeInt(): Int = this ?: 0
