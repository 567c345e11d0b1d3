/*
 * Converts a POS revenue response into one flat display list in which each day contributes a
 * summary header followed by one row per transaction. Amounts are unboxed from nullable integers
 * and formatted compactly or with currency.
 */
package com.lorvonix.domain.usecase.getposrevenue

import app.extensions.formatPriceCompact
import app.extensions.formatPriceWithCurrency
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import app.socket3.DateFormats
import com.lorvonix.data.model.entity.GetPosRevenueData
import com.lorvonix.domain.model.uimodel.PosRevenueUIModel
import pelnelin.revenue.PelneLinRevenueHeader
import pelnelin.revenue.PelneLinRevenueItem
import pelnelin.revenue.TransactionType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object GetPosRevenueResponseMapper {

    /**
     * Uses a fixed Turkish locale and a fixed GMT+3 zone, so the output does not follow the device
     * settings.
     */
    private val DATE_HOUR_FORMAT = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale("tr")).apply {
        timeZone = TimeZone.getTimeZone("GMT+3")
    }

    /**
     * Day header format, with the full Turkish month name between the day and the year.
     */
    private val DATE_FORMAT = SimpleDateFormat("dd MMMM yyyy", Locale("tr")).apply {
        timeZone = TimeZone.getTimeZone("GMT+3")
    }

    /**
     * A null or empty revenues list skips the mapping entirely and goes through orEmpty for the
     * item list.
     */
    fun mapToUiModel(data: GetPosRevenueData): PosRevenueUIModel {
        // Each day is a header followed by that day's transactions
        val items = data.revenues?.takeIf { it.isNotEmpty() }?.flatMap { revenue ->
            val date = DATE_FORMAT.format(Date(revenue.date.unboxLongOrZero()))
            // The header date treats revenue.date as epoch milliseconds, so a missing date unboxes
            // to zero and shows the epoch day. The paid and pending amounts fill the header's two
            // totals.
            val paidTotal = revenue.paidAmount.unboxIntOrZero().formatPriceCompact()
            val basketTotal = revenue.pendingAmount.unboxIntOrZero().formatPriceCompact()

            // Null earnings leave the header on its own. A paymentType that matches no
            // TransactionType code falls back to PAYMENT.
            listOf(PelneLinRevenueHeader(date, paidTotal, basketTotal)) +
                (revenue.earnings?.map { earning ->
                    PelneLinRevenueItem(
                        date = earning.createdAt?.let { DateFormats.formatTurkish(it, "dd.MM.yyyy - HH:mm") }.orEmpty(),
                        amount = earning.paidAmount.unboxIntOrZero().formatPriceCompact(),
                        totalAmount = earning.totalAmount.unboxIntOrZero().formatPriceCompact(),
                        totalAmountWithSign = earning.totalAmount.unboxIntOrZero().formatPriceWithCurrency(compact = false),
                        sessionToken = earning.paymentToken.orEmpty(),
                        voidable = earning.isVoidable.isTrue(),
                        voidAmount = earning.voidAmount.unboxIntOrZero().formatPriceCompact(),
                        transactionType = TransactionType.values().firstOrNull { type ->
                            type.code == earning.paymentType
                        } ?: TransactionType.PAYMENT
                    )
                } ?: emptyList())
        }.orEmpty()
        return PosRevenueUIModel(items)
    }
}
