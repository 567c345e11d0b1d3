/*
 * Turns a numeric duration or distance into a string through ResourceProvider templates. Large
 * distances go through a shared two-decimal format with a comma separator.
 */
package app.extensions

import app.resources.ResourceProvider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun formatDuration(duration: Double?, resources: ResourceProvider): String {
   // A null duration throws here, and any fraction is cut off, so 59.9 counts as 59.
   val durationInt: Int = duration!!.toInt()
   // The divisions treat the value as seconds: 5400 gives 1 hour and 30 minutes, and 45 gives 0
   // minutes raised to 1. Exactly 3600 gives 1 hour plus a minute part of 1, because coerceAtLeast
   // turns 0 into 1.
   return if (durationInt < 3600) {
      val min: Int = durationInt / 60
      resources.getString(2132018137, min.coerceAtLeast(1))
   } else {
      val hours: Int = durationInt / 3600
      val hourString: String = resources.getString(2132018136, hours.coerceAtLeast(1))
      val min: Int = durationInt % 3600 / 60
      "$hourString ${resources.getString(2132018137, min.coerceAtLeast(1))}"
   }
}

// Same as formatDuration(duration, resources), called on the duration
@JvmName("formatDurationOf")
fun Double.formatDuration(resources: ResourceProvider): String = formatDuration(this, resources)

fun formatDistance(distance: Double, resources: ResourceProvider): String {
   // Below 1000 only the whole part is shown, with negatives shown as 0. Otherwise the value is
   // divided by 1000, so 2500.0 gives "2,50".
   val info: Pair<Int, String> =
      if (distance < 1000.0) Pair(2132018125, distance.toInt().coerceAtLeast(0).toString())
      else Pair(2132018124, decimalFormat.format(distance / 1000.0))
   return resources.getString(info.first, info.second)
}

// Same as formatDistance(distance, resources), called on the distance
@JvmName("formatDistanceOf")
fun Double.formatDistance(resources: ResourceProvider): String = formatDistance(this, resources)

/**
 * The pattern "#.00" always prints two decimals, using a comma whatever the default locale uses.
 */
val decimalFormat: DecimalFormat = DecimalFormat("#.00").apply {
   val symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
   symbols.setDecimalSeparator(',')
   setDecimalFormatSymbols(symbols)
}
