/*
 * Turns a past-trips payload into display rows, one MineTorUIModel per trip, in the order the
 * trips arrive. Each row gets a formatted date and three optional strings: fare, tip and
 * cancellation label. Text comes from the injected ResourceProvider. A fee, bonus or cancellation
 * value that is zero or unknown yields a null string, so the row hides that field.
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips

import app.extensions.formatPriceCompact
import app.extensions.formatPriceWithCurrency
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import app.resources.ResourceProvider
import com.lorvonix.R
import com.lorvonix.data.model.entity.PastTripsData
import com.lorvonix.domain.model.CancelledByType
import com.lorvonix.domain.model.uimodel.MineTorUIModel
import java.text.SimpleDateFormat

class GetPastTripsResponseMapper(
    private val resources: ResourceProvider
) {
    fun mapTrips(data: PastTripsData): ArrayList<MineTorUIModel> {
        return ArrayList(data.trips.orEmpty().map { trip ->
            val tripId = trip.tripId.orEmpty()
            // SimpleDateFormat reads the number as epoch milliseconds and uses the device's
            // default locale and time zone, for example "05.03.2024 - 14:30".
            val tripEndTimeStamp: String = SimpleDateFormat("dd.MM.yyyy - HH:mm").format(trip.timestamp.unboxLongOrZero())
            val tripTotalPrice: String? = run {
                val tripFee: Int = trip.tripFee.unboxIntOrZero()
                // A zero fee leaves the amount null, so no price is shown.
                if (tripFee == 0) return@run null
                resources.getString(R.string.common_currency_with_text, tripFee.formatPriceCompact())
            }
            val tripTip: String? = run {
                val bonus: Int? = trip.bonus
                // A null or zero bonus gives no tip text.
                if (bonus == 0 || bonus == null) return@run null

                var tip: Int = bonus.unboxIntOrZero()
                // A non-zero tip is shown as at least 1
                if (tip < 1) {
                    // For example, a bonus of -5 is shown as a tip of 1.
                    tip = 1
                }
                tip.formatPriceWithCurrency(true)
            }
            // An unmatched or null cancelledBy value finds no enum entry, so the else branch
            // yields no label.
            val cancelledBy = CancelledByType.values().find { it.type == trip.cancelledBy }
            val tripCancelledBy: String? = when(cancelledBy) {
                CancelledByType.KEY_CANCELLED_BY_CLIENT -> resources.getString(R.string.status_cancelled_by_passenger)
                CancelledByType.KEY_CANCELLED_BY_DRIVER -> resources.getString(R.string.status_cancelled_by_driver)
                CancelledByType.KEY_CANCELLED_BY_SYSTEM -> resources.getString(R.string.status_cancelled_by_system)
                else -> null
            }
            MineTorUIModel(
                tripID = tripId,
                date = tripEndTimeStamp,
                amount = tripTotalPrice,
                bonus = tripTip,
                cancelledBy = tripCancelledBy
            )
        })
    }
}
