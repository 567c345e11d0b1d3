/*
 * Drives GetAllRegionsMapper with CandidateFormState as the source of the candidate's zones and a
 * proxied LocationProvider as the current position. Server features are matched to candidate zones
 * by id. The output follows the candidate list order, drops zones without a feature, and takes the
 * shape of the first feature with that id. isMyZone is false for a zone away from the position and
 * for every zone when the location lookup fails.
 */
package com.lorvonix.domain.usecase.mirinia

import app.location2.LatLon
import app.location2.LocationProvider
import candidate.onboarding.CandidateFormState
import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.model.entity.FeatureData
import com.lorvonix.domain.model.uimodel.MiriNiaZoneDTO
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import java.lang.reflect.Proxy

/** Zone choice (MiriNia, job C): the candidate's zones drawn from the server shapes, and whether the driver is in one. */
class GetAllRegionsMapperTest {

    /**
     * Mutable so a test can swap in a failed lookup before mapping; each test gets a fresh
     * instance, so the change stays local.
     */
    private var here: ApiResult<Pair<LatLon, Boolean>> = ApiResult.Success(LatLon(41.1, 29.1) to true)
    /**
     * Only getCurrentLocation is answered; any other call fails the test, which pins down what the
     * mapper may use.
     */
    private val location = Proxy.newProxyInstance(LocationProvider::class.java.classLoader, arrayOf(LocationProvider::class.java)) { _, m, _ ->
        if (m.name == "getCurrentLocation") here else error("unused: ${m.name}")
    } as LocationProvider
    private val options = CandidateFormState()
    private val mapper = GetAllRegionsMapper(options, location)

    /** A square of 0.2° around (41.1 N, 29.1 E), as [longitude, latitude] pairs. */
    private val square = listOf(listOf(29.0, 41.0), listOf(29.2, 41.0), listOf(29.2, 41.2), listOf(29.0, 41.2))
    /**
     * The same square shifted 3 degrees east, so it does not contain the position (41.1, 29.1).
     */
    private val far = square.map { listOf(it[0] + 3, it[1]) }

    private fun zones() = runBlocking {
        // Two features share the id "home", and the expected shape is the first one, the square.
        mapper.toMiriNiaZoneUiModelList(listOf(FeatureData("far", far), FeatureData("home", square), FeatureData("home", far)))
    }

    @Test
    fun candidateZonesInTheirOrderWithTheirShapes() {
        options.regionZones = listOf(MiriNiaZoneDTO("home", "Kadıköy", "Asian side", true),
            MiriNiaZoneDTO("gone", "Old", "", false), MiriNiaZoneDTO("far", "Far", "", false))
        val zones = zones()
        assertEquals(listOf("home", "far"), zones.map { it.id })
        val home = zones[0]
        assertEquals(listOf("Kadıköy", "Asian side"), listOf(home.name, home.description))
        // The [longitude, latitude] pair [29.0, 41.0] becomes Point(41.0, 29.0), latitude first.
        assertEquals(Point(41.0, 29.0), home.points[0])
        // The origin equals the square's centre: latitude (41.0+41.2)/2 = 41.1 and longitude
        // (29.0+29.2)/2 = 29.1.
        assertEquals(41.1, home.origin.latitude, 1e-9)
        assertEquals(29.1, home.origin.longitude, 1e-9)
        assertEquals(listOf(true, false), zones.map { it.isMyZone })
    }

    @Test
    fun unknownLocationIsInNoZone() {
        options.regionZones = listOf(MiriNiaZoneDTO("home", "Kadıköy", "", false))
        here = ApiResult.Failure(BaseException())
        assertEquals(listOf(false), zones().map { it.isMyZone })
    }

    @Test
    fun noCandidateZonesNoList() = assertEquals(0, zones().size)
}
