package app.ui.common2

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels for the given resources' display density. */
fun Int.resToPixelSize(resources: Resources): Int = (this * resources.displayMetrics.density).roundToInt()
