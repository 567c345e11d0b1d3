/*
 * Tests how GetDailyRevenuesResponseMapper turns parsed DailyRevenueData into bar chart models.
 * Each day's bar is a percentage of the highest daily total. Each day also gets a day number, a
 * Turkish month name and TL amount texts. Each earning line gets a label picked by a fixed flag
 * priority and optional tip and bonus texts.
 */
package com.lorvonix.domain.usecase.getdailyrevenues

import app.resources.IdEchoResources
import com.lorvonix.R
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.entity.DailyRevenueData
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.TimeZone

/** Revenue tab (earnings, job E): daily bars scaled to the best day, and the label of each earning line. */
class GetDailyRevenuesResponseMapperTest {

    private val mapper = GetDailyRevenuesResponseMapper(IdEchoResources)

    private fun bars(json: String): List<BarChartUIModel> =
        mapper.toBarChartModels(GsonProvider.gson.fromJson(json, DailyRevenueData::class.java))

    @Test
    fun barsAreScaledToTheBestDayInTurkish() {
        // The default zone is set to UTC so the timestamp gives the same day and month on any
        // machine. It is restored in finally so other tests are not affected.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val days = bars("""{"dailyEarnings":[{"id":1,"totalAmount":40000,"paidAmount":10000,"paymentTime":1700000000000},
                {"id":2,"totalAmount":10000},{"id":3,"totalAmount":-500}]}""")
            // The amounts are in hundredths of a lira. The best day, 40000, gives 100 %, and 10000
            // gives 10000 / 40000 = 25 %. The negative total gives 0, and 40000 is shown as 400
            // TL.
            assertEquals(listOf(100, 25, 0), days.map { it.percent })
            assertEquals("14", days[0].title)
            assertEquals("Kasım", days[0].text)
            assertEquals("400 TL", days[0].totalAmountText)
            assertEquals("100 TL", days[0].drawAmountText)
        } finally {
            TimeZone.setDefault(zone)
        }
        // When no day has a positive total, every bar is 0 rather than a division by zero.
        assertEquals(listOf(0, 0), bars("""{"dailyEarnings":[{"totalAmount":0},{}]}""").map { it.percent })
    }

    @Test
    fun earningLabelsFollowTheirPriority() {
        // Each line sets two flags, so the expected labels give the priority. Unfair beats
        // campaign, campaign beats panel, panel beats service fee, service fee beats tip, and tip
        // beats bonus. A line with none of these gets the earnings label.
        val lines = bars("""{"dailyEarnings":[{"totalAmount":1,"earnings":[
            {"isUnfair":true,"isCampaign":true,"totalAmount":1000},
            {"isCampaign":true,"paymentMethod":"PANEL"},
            {"paymentMethod":"PANEL","isServiceFee":true},
            {"isServiceFee":true,"isTip":true},
            {"isTip":true,"isDaltarixBonus":true},
            {"isDaltarixBonus":true},
            {"paymentMethod":"CASH"}]}]}""").single().details!!
        val expected = listOf(R.string.payment_label_unfair, R.string.payment_label_campaign, R.string.payment_label_panel,
            R.string.payment_label_service_fee, R.string.payment_label_tip, R.string.payment_label_rider_bonus,
            R.string.payment_label_earnings)
        // The first line is left out here because its 1000 total formats as 10 TL, while the
        // others have no amount and format as 0 TL.
        assertEquals(expected.map { IdEchoResources.getString(it, "0 TL") }.drop(1), lines.drop(1).map { it.paymentTitle })
        assertEquals(IdEchoResources.getString(R.string.payment_label_unfair, "10 TL"), lines[0].paymentTitle)
    }

    @Test
    fun tipAndBonusShowOnlyWhenPositive() {
        val line = bars("""{"dailyEarnings":[{"earnings":[{"tipAmount":250,"bonusAmount":0,"earningAmount":1250}]}]}""")
            .single().details!!.single()
        // A line amount of 250 shows two decimals with a comma, while a bonus of 0 gives null
        // instead of 0 TL.
        assertEquals("2,50 TL", line.tipAmount)
        assertNull(line.bonusAmount)
        assertEquals("12,50 TL", line.totalAmount)
    }
}
