/*
 * Holds two shared DecimalFormat instances: one groups whole numbers with US symbols, and one
 * always prints two decimals with a comma separator.
 */
package app.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormats {

    /**
     * For example, 1234567.8 formats as "1,234,568". No fraction digits are printed, so the comma
     * decimal separator never shows.
     */
    val integerFormat = DecimalFormat("#,##0").apply {
        val symbols = DecimalFormatSymbols.getInstance(Locale.US)
        symbols.decimalSeparator = ','
        decimalFormatSymbols = symbols
    }

    /**
     * Symbols come from the default locale, so grouping may vary, but the decimal separator is
     * always a comma: 3.456 gives "3,46".
     */
    val decimalFormat = DecimalFormat("#.00").apply {
        val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
        symbols.decimalSeparator = ','
        decimalFormatSymbols = symbols
    }

}
