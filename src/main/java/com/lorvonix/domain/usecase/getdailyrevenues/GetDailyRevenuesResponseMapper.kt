/*
 * Converts one DailyRevenueData payload into the rows of a revenue bar chart. It works in two
 * passes. The first pass flattens the nullable payload into a DailyRevenueUIModel: each period and
 * trip becomes a DTO with defaults filled in and timestamps formatted as Turkish-locale strings,
 * and the largest daily total is recorded alongside. The second pass turns each period into a
 * BarChartUIModel whose bar height is scaled against that maximum. Each trip inside a period
 * becomes a TripPaymentItem with a label resolved through the injected ResourceProvider, which is
 * the mapper's only state.
 */
package com.lorvonix.domain.usecase.getdailyrevenues

import com.lorvonix.R
import com.lorvonix.data.model.entity.DailyRevenueData
import com.lorvonix.domain.model.PaymentMethodType
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.model.uimodel.DailyRevenueDetailDTO
import com.lorvonix.domain.model.uimodel.DailyRevenuePeriodDTO
import com.lorvonix.domain.model.uimodel.DailyRevenueUIModel
import app.extensions.formatPriceCompact
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import app.trip.payment.TripPaymentItem
import app.resources.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetDailyRevenuesResponseMapper(
    private val resources: ResourceProvider
) {

    /**
     * Output keeps the order of dailyEarnings, with one chart entry per period and one detail per
     * trip; a null list yields an empty ArrayList.
     */
    fun toBarChartModels(data: DailyRevenueData): ArrayList<BarChartUIModel> {
        // maxTotalAmount comes from maxOfOrNull, which yields null for an absent or empty list;
        // unboxIntOrZero then receives that null.
        val dailyRevenueUIModel = DailyRevenueUIModel(
            dailyRevenuePeriodList = data.dailyEarnings
                .orEmpty()
                .map {
                    // periodDate is the two-digit day and periodMonth is the full month name in
                    // Turkish, both taken from paymentTime as epoch milliseconds in the default
                    // time zone; a missing paymentTime formats the epoch instant.
                    DailyRevenuePeriodDTO(
                        id = it.id.unboxLongOrZero(),
                        paidAmount = it.paidAmount.unboxIntOrZero(),
                        totalAmount = it.totalAmount.unboxIntOrZero(),
                        periodDate = SimpleDateFormat("dd", Locale("tr")).format(
                            Date(it.paymentTime.unboxLongOrZero())
                        ).orEmpty(),
                        periodMonth = SimpleDateFormat("MMMM", Locale("tr")).format(
                            Date(it.paymentTime.unboxLongOrZero())
                        ).orEmpty(),
                        paymentHour = it.paymentHour.orEmpty(),
                        earnings = it.earnings
                            .orEmpty()
                            .map {
                                // tripDate renders the trip timestamp as day.month.year -
                                // hour:minute in 24-hour form, e.g. 05.03.2024 - 14:07; the flag
                                // fields default through isTrue.
                                DailyRevenueDetailDTO(
                                    tripDate = SimpleDateFormat(
                                        "dd.MM.yyyy - HH:mm",
                                        Locale("tr")
                                    ).format(
                                        Date(it.timestamp.unboxLongOrZero())
                                    ).orEmpty(),
                                    tip = it.tipAmount.unboxIntOrZero(),
                                    bonus = it.bonusAmount.unboxIntOrZero(),
                                    totalAmount = it.totalAmount.unboxIntOrZero(),
                                    earnings = it.earningAmount.unboxIntOrZero(),
                                    paymentMethod = PaymentMethodType.fromType(
                                        it.paymentMethod.orEmpty()
                                    ),
                                    isCampaign = it.isCampaign.isTrue(),
                                    isUnfair = it.isUnfair.isTrue(),
                                    isServiceFee = it.isServiceFee.isTrue(),
                                    isRiderBonus = it.isRiderBonus.isTrue(),
                                    isTip = it.isTip.isTrue(),
                                )
                            }
                    )
                },
            maxTotalAmount = data.dailyEarnings?.maxOfOrNull { it.totalAmount.unboxIntOrZero() }.unboxIntOrZero()
        )

        // Only the entry at index 0 gets isCurrent, so the first period in server order is treated
        // as the current one.
        return ArrayList(dailyRevenueUIModel.dailyRevenuePeriodList.mapIndexed { index, dailyRevenuePeriodDTO ->
            BarChartUIModel(
                id = dailyRevenuePeriodDTO.id,
                title = dailyRevenuePeriodDTO.periodDate,
                text = dailyRevenuePeriodDTO.periodMonth,
                subtext = dailyRevenuePeriodDTO.paymentHour,
                // Bar height as a percentage of the largest daily total
                percent = if (dailyRevenueUIModel.maxTotalAmount == 0) {
                    // A zero maximum skips the division. Otherwise the ratio is truncated, e.g.
                    // total 450 with max 600 gives 75, and total 1 with max 600 gives 0.
                    0
                } else {
                    (dailyRevenuePeriodDTO.totalAmount / dailyRevenueUIModel.maxTotalAmount.toDouble() * 100).toInt()
                        .takeIf {
                            // A negative result, from a negative total, is replaced by 0.
                            it > 0
                        } ?: 0
                },
                totalAmount = dailyRevenuePeriodDTO.totalAmount,
                drawAmount = dailyRevenuePeriodDTO.paidAmount,
                drawAmountText = dailyRevenuePeriodDTO.paidAmount.formatPriceCompact(),
                totalAmountText = dailyRevenuePeriodDTO.totalAmount.formatPriceCompact(),
                isCurrent = index == 0,
                details = dailyRevenuePeriodDTO.earnings.map {
                    // paymentTitle is a format string filled with the trip's totalAmount, while
                    // the item's own totalAmount shows the earnings figure. Tip and bonus text
                    // stay null unless the amount is positive.
                    TripPaymentItem(
                        paymentType = it.paymentMethod,
                        paymentTitle = resources.getString(
                            when {
                                // The first matching branch wins, so the order sets the priority.
                                // A trip flagged both unfair and tip gets the unfair label, and a
                                // PANEL payment outranks the service-fee, tip and rider-bonus
                                // flags.
                                it.isUnfair -> R.string.payment_label_unfair
                                it.isCampaign -> R.string.payment_label_campaign
                                it.paymentMethod == PaymentMethodType.PANEL -> R.string.payment_label_panel
                                it.isServiceFee -> R.string.payment_label_service_fee
                                it.isTip -> R.string.payment_label_tip
                                it.isRiderBonus -> R.string.payment_label_rider_bonus
                                else -> R.string.payment_label_earnings
                            },
                            it.totalAmount.formatPriceCompact()
                        ),
                        dateTime = it.tripDate,
                        totalAmount = it.earnings.formatPriceCompact(),
                        tipAmount = it.tip.takeIf { tip -> tip > 0 }?.formatPriceCompact(),
                        isUnfair = it.isUnfair,
                        bonusAmount = it.bonus.takeIf { bonus -> bonus > 0 }
                            ?.formatPriceCompact()
                    )
                },
            )
        })
    }
}
