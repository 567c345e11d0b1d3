/*
 * Turns an optional number into a two-decimal display string for loyalty ratings.
 */
package com.lorvonix.domain.usecase.getperformance

import app.extensions.orEmpty
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object GetPerformanceResponseMapper {
    fun formatTwoDecimals(value: Double?): String {
        val formatter = DecimalFormat("0.00").apply {
            // FLOOR cuts rather than rounds, so 4.567 gives "4.56" and -2.341 gives "-2.35".
            roundingMode = RoundingMode.FLOOR
            decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' }
        }
        return value?.let { formatter.format(it) }.orEmpty()
    }
}
