/*
 * Converts daily revenue detail entities into trip payment list items for display.
 * mapDailyRevenueDetails walks each entry, resolves its payment method type, picks a localized
 * label by a priority of flags, formats the timestamp and amounts, and leaves tip and bonus null
 * unless positive. Strings come from the injected ResourceProvider. A null input list is mapped
 * through orEmpty instead of being iterated.
 */
package com.lorvonix.domain.usecase.getdailyrevenuedetail

import app.extensions.formatPriceCompact
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import app.resources.ResourceProvider
import app.trip.payment.TripPaymentItem
import com.lorvonix.R.string
import com.lorvonix.data.model.entity.DailyRevenueDetailData
import com.lorvonix.domain.model.PaymentMethodType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetDailyRevenueDetailResponseMapper(
    private val resources: ResourceProvider,
) {

    fun mapDailyRevenueDetails(details: List<DailyRevenueDetailData>?): List<TripPaymentItem> {
        return details?.map { detail ->

            val paymentMethodType = PaymentMethodType.fromType(detail.paymentMethod.orEmpty())
            // Branch order sets priority: an entry flagged both unfair and campaign gets the
            // unfair label. The panel check compares the raw paymentMethod string and wins over
            // the service fee and tip flags. The formatted total is passed as the format argument
            // of whichever string is chosen.
            val paymentMethodLabel = resources.getString(
                when {
                    detail.isUnfair.isTrue() -> string.label_unfair_price
                    detail.isCampaign.isTrue() -> string.label_campaign_price
                    detail.paymentMethod == PaymentMethodType.PANEL.type -> string.label_credit_card
                    detail.isServiceFee.isTrue() -> string.label_service_fee
                    detail.isTip.isTrue() -> string.label_tip
                    else -> string.label_cash
                },
                detail.totalAmount.unboxIntOrZero().formatPriceCompact(),
            )

            // Date reads the value as epoch milliseconds, and a null timestamp becomes 0 through
            // unboxLongOrZero. A new formatter with the Turkish locale is built for each entry.
            val dateTime = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale("tr"))
                .format(Date(detail.timestamp.unboxLongOrZero())).orEmpty()
            // The row's amount is earningAmount. totalAmount only appears inside the label text.
            val price = detail.earningAmount.unboxIntOrZero().formatPriceCompact()

            // takeIf keeps only positive values. For example, a tip of 0 gives null rather than a
            // formatted zero, while 15 is formatted. Bonus follows the same rule.
            val tipAmount = detail.tipAmount.unboxIntOrZero().takeIf { it > 0 }?.formatPriceCompact()
            val bonusAmount = detail.bonusAmount.unboxIntOrZero().takeIf { it > 0 }?.formatPriceCompact()

            TripPaymentItem(
                paymentType = paymentMethodType,
                paymentTitle = paymentMethodLabel,
                dateTime = dateTime,
                totalAmount = price,
                tipAmount = tipAmount,
                isUnfair = detail.isUnfair.isTrue(),
                bonusAmount = bonusAmount,
            )
        }.orEmpty()
    }
}
