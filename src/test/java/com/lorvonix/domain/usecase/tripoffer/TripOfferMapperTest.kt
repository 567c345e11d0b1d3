/*
 * Parses offer JSON with the app's Gson into a TripModel, sets its trip type and passes it to
 * TripOfferMapper.toUIModel. The card's badge and note texts are compared with strings looked up
 * through the same resources. Badges and rider notes come out in a fixed order, whatever the JSON
 * field order. A zero or null amount produces no badge. The trip type decides the button label and
 * the next-trip mark.
 */
package com.lorvonix.domain.usecase.tripoffer

import app.resources.IdEchoResources
import com.lorvonix.R
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.domain.model.LoyaltyDegree
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Trip offer card (job D): the badges and rider notes the driver weighs before accepting. */
class TripOfferMapperTest {

    /**
     * The same resources object as text(), so the expected strings match whatever it returns for
     * each id.
     */
    private val mapper = TripOfferMapper(IdEchoResources)
    private fun text(id: Int) = IdEchoResources.getString(id)

    /** An offer as the socket delivers it, parsed by the app's Gson. */
    private fun offer(json: String, type: TripType = TripType.ACTIVE): TripOfferUIModel =
        mapper.toUIModel(GsonProvider.gson.fromJson("""{"tripId":"t1",$json}""", TripModel::class.java).apply { tripType = type })

    @Test
    fun badgesComeInTheirFixedOrder() {
        val card = offer(""""isZonePreferenceEnabled":true,"tagEnabled":true,"isPrioritizedForNight":true,"isDistantDestination":true,
            "isSmartRouteEnabled":true,"pretipAmount":500,"bonusAmount":300,"riderBonusAmount":200""")
        // Eight flags and amounts give eight badges, and the mapper emits them in exactly this
        // sequence.
        assertEquals(listOf(R.string.group_trip_badge_simple, R.string.profit_fragment_badge, R.string.prioritized_trip_badge_simple,
            R.string.distant_destination_badge_simple, R.string.smart_route, R.string.tip_trip_badge, R.string.bonus_trip_badge,
            R.string.driver_bonus_trip_badge).map(::text), card.tripInfoBadgeList.map { it.text })
        // Index 5 is the tip badge, which carries a longer widget text besides its short label.
        val tip = card.tripInfoBadgeList[5]
        assertEquals(text(R.string.tip_trip_badge_full), tip.tripOfferWidgetBadgeText)
        // The last three badges carry their amounts: pretip 500, bonus 300, rider bonus 200.
        assertEquals(listOf(500, 300, 200), card.tripInfoBadgeList.drop(5).map { it.bonusAmount })
        assertTrue(card.isTip && card.isBonus && card.isPreferenceZone)
    }

    @Test
    fun riderNotesInTheirOrder() {
        val card = offer(""""fromCorporate":true,"withPet":true,"isVisuallyImpaired":true,"isDeaf":true""")
        // The expected order (deaf, impaired, pet, corporate) is the reverse of the JSON order, so
        // the order comes from the mapper.
        assertEquals(listOf(R.string.deaf_rider_badge, R.string.impaired_rider_badge, R.string.rider_has_pet_badge,
            R.string.corporate_trip_badge).map(::text), card.riderInfoBadgeList.map { it.name })
        assertTrue(card.hasChips)
    }

    @Test
    fun plainOfferHasNoBadgesOrNotes() {
        // A zero pretip and a null rider bonus both count as absent.
        val card = offer(""""pretipAmount":0,"riderBonusAmount":null""")
        assertEquals(emptyList<Any>(), card.tripInfoBadgeList)
        assertFalse(card.hasChips || card.isTip || card.isBonus)
        assertEquals(text(R.string.active_trip_label), card.buttonText)
    }

    @Test
    fun nextTripOfferIsMarkedAndLabelledByDistance() {
        val card = offer(""""tagEnabled":false""", TripType.NEXT)
        assertTrue(card.isNextTrip)
        assertEquals(text(R.string.preference_distance_from_customer_label), card.buttonText)
    }

    @Test
    fun loyaltyDegreeOfTheSpecialOffer() {
        assertEquals(LoyaltyDegree.GOLD, offer(""""specialOfferInfo":{"driverLoyaltyDegree":3}""").specialOfferInfo.loyaltyDegree)
        // Degree 3 maps to GOLD; 9 matches no degree and falls back to UNKNOWN, as a missing
        // specialOfferInfo does.
        assertEquals(LoyaltyDegree.UNKNOWN, offer(""""specialOfferInfo":{"driverLoyaltyDegree":9}""").specialOfferInfo.loyaltyDegree)
        assertEquals(LoyaltyDegree.UNKNOWN, offer(""""specialOfferInfo":null""").specialOfferInfo.loyaltyDegree)
    }
}
