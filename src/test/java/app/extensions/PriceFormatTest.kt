package app.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

/** Fees and earnings (end trip, revenue, past trips): amounts come in kuruş and show in lira, German grouping. */
class PriceFormatTest {

    @Test
    fun compactFormDropsDecimalsOnlyOnWholeAmounts() {
        assertEquals("1.234 TL", formatLira(1234.0, true, false))
        assertEquals("1.234,50 TL", formatLira(1234.5, true, false))
    }

    @Test
    fun fullFormAlwaysShowsTwoDecimals() = assertEquals("1.234,00 TL", formatLira(1234.0, false, false))

    @Test
    fun symbolFormPutsTheLiraSignFirst() {
        assertEquals("₺1.234", formatLira(1234.0, true, true))
        assertEquals("₺12,05", formatLira(12.05, false, true))
    }

    @Test
    fun kurusAmountsAreDividedByHundred() {
        assertEquals("1.234,50 TL", 123450.formatPriceCompact())
        assertEquals("₺150", 15000.formatPriceWithCurrency(true))
        assertEquals("2,00 TL", 200.formatPriceNoDecimals())
    }
}
