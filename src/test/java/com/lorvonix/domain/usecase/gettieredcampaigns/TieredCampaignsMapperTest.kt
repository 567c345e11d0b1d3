/*
 * Builds TieredCampaignsMapper over an AldaVikDetailMapper that reads the driver's profile from a
 * SessionManager2. Each test feeds it TieredCampaignsData parsed from JSON with the app's Gson, so
 * fields left out of the JSON take their parsed defaults. The tests cover paging flags, tier
 * status mapping and icon choice. The icon test assigns the session profile between calls, so its
 * assertions depend on that order.
 */
package com.lorvonix.domain.usecase.gettieredcampaigns

import app.analytics.EventTracker
import app.manager.SessionManager2
import broadcast.BroadcastManager
import candidate.onboarding.CandidateFormState
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.entity.TieredCampaignsData
import com.lorvonix.domain.model.AldaVikIconType
import com.lorvonix.domain.model.AldaVikTierStatus
import com.lorvonix.domain.model.uimodel.ProfileUIModel
import com.lorvonix.domain.model.uimodel.TieredCampaignsUiModel
import com.lorvonix.domain.usecase.gettieredcampaigndetail.AldaVikDetailMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import session.InMemorySessionStore
import java.lang.reflect.Proxy

/** Tiered campaigns list (AldaVik, job F): paging, tier states and the icon of the driver's taxi type. */
class TieredCampaignsMapperTest {

    /**
     * A dynamic proxy that answers every call with null. It holds up only while the session calls
     * no method of these interfaces with a primitive return type, because returning null there
     * throws NullPointerException.
     */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * This is the session the detail mapper reads. Its profile starts unset, and the icon test
     * assigns it.
     */
    private val session = SessionManager2(CandidateFormState(), nothing<EventTracker>(), nothing<BroadcastManager>(), InMemorySessionStore())
    private val mapper = TieredCampaignsMapper(AldaVikDetailMapper(session))

    private fun map(json: String): TieredCampaignsUiModel = mapper.map(GsonProvider.gson.fromJson(json, TieredCampaignsData::class.java))

    @Test
    fun moreCampaignsOnlyWhenNextPageIsAhead() {
        // Next page 3 is ahead of current page 2, so hasNext is true; equal pages give false.
        assertTrue(map("""{"pagination":{"current":2,"next":3}}""").hasNext)
        assertFalse(map("""{"pagination":{"current":2,"next":2}}""").hasNext)
        val unpaged = map("""{"campaigns":null}""")
        assertFalse(unpaged.hasNext)
        // Without a pagination object the current page defaults to 0 and no next page is reported.
        assertEquals(0, unpaged.currentPage)
    }

    @Test
    fun tierStatesWithActiveForUnknown() {
        val tiers = map("""{"campaigns":[{"id":"c1","tiers":[{"status":"ACHIEVED"},{"status":"PASSIVE"},{"status":"LOCKED"}]}]}""")
            .campaigns.items.single().tiers.items
        // LOCKED has no status of its own and maps to Active, as unknown statuses do.
        assertEquals(listOf(AldaVikTierStatus.Achieved, AldaVikTierStatus.Passive, AldaVikTierStatus.Active), tiers.map { it.status })
    }

    @Test
    fun iconFollowsTheDriversTaxiType() {
        val icons = """{"campaigns":[{"icons":[{"serviceType":"TURQUOISE","iconName":"TURQUOISE_TAXI"},{"iconName":"SOFT_POS"}]}]}"""
        // Without a profile the driver counts as yellow, which an entry without service type stands for.
        assertEquals(AldaVikIconType.SOFT_POS, map(icons).campaigns.items.single().iconType)
        session.profile = GsonProvider.gson.fromJson("""{"vehicle":{"taxiType":"TURQUOISE"}}""", ProfileUIModel::class.java)
        assertEquals(AldaVikIconType.TURQUOISE_TAXI, map(icons).campaigns.items.single().iconType)
        session.profile = GsonProvider.gson.fromJson("""{"vehicle":{"taxiType":"BLACK"}}""", ProfileUIModel::class.java)
        // BLACK matches no entry that has a service type and yields YELLOW_TAXI, not the SOFT_POS
        // of the entry without one.
        assertEquals(AldaVikIconType.YELLOW_TAXI, map(icons).campaigns.items.single().iconType)
    }
}
