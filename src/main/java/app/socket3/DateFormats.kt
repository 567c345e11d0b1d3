package app.socket3

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormats {
    /**
     * Formats a timestamp using Turkish locale.
     *
     * @param time The timestamp in milliseconds
     * @param pattern The date/time format pattern
     * @return Formatted date string or null if formatting fails
     */
    fun formatTurkish(time: Long, pattern: String): String? =
        formatDate(Date(time), pattern, Locale("tr"))

    /**
     * Formats a date using the specified pattern and locale.
     *
     * @param date The date to format
     * @param pattern The date pattern to use
     * @param locale The locale to use for formatting
     * @return Formatted date string or null if formatting fails
     */
    fun formatDate(date: Date, pattern: String, locale: Locale?): String? = try {
        // A null locale falls back to Locale.ROOT, so the pattern's text fields are not localised.
        val formatter: DateFormat = SimpleDateFormat(pattern, locale ?: Locale.ROOT)
        // Output is rendered in the device's current default time zone, not in UTC.
        formatter.timeZone = TimeZone.getDefault()
        formatter.format(date)
    } catch (e: ParseException) {
        null
    }

    /**
     * Locale.US keeps the digits ASCII on any device. SimpleDateFormat holds mutable state, so
     * these shared instances must not be used from several threads at once.
     */
    val dotFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    val slashFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
}
