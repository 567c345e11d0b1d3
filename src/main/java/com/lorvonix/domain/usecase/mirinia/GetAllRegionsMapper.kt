package com.lorvonix.domain.usecase.mirinia

import result.ApiResult
import candidate.onboarding.CandidateFormState
import com.lorvonix.data.model.entity.FeatureData
import com.lorvonix.domain.model.MiriNiaStatus
import com.lorvonix.domain.model.uimodel.MiriNiaUiModel
import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel
import com.yandex.mapkit.geometry.Point
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.location2.LatLon
import app.location2.LocationProvider

/**
 * Maps region choice API responses to domain UI models.
 */
class GetAllRegionsMapper(
    private val options: CandidateFormState,
    private val locationProvider: LocationProvider,
) {
    /**
     * Maps list of features to region choice UI model with calculated properties.
     * 
     * @param mapArray List of region features from API
     * @return MiriNiaUiModel with region zones and metadata
     */
    suspend fun mapFrom(
        mapArray: List<FeatureData>?
    ): MiriNiaUiModel {
        val regionZones = toMiriNiaZoneUiModelList(mapArray)
        return MiriNiaUiModel(
            count = options.miriNia?.count.unboxIntOrZero(),
            info = options.miriNia?.info.orEmpty(),
            zones = regionZones,
            status = options.miriNia?.status
                ?: MiriNiaStatus.FEATURE_NOT_AVAILABLE
        )
    }

    /**
     * Checks if current location is within the given polygon zone.
     * Uses ray casting algorithm for geofence detection.
     * 
     * @param coordinates Polygon coordinates as [longitude, latitude] pairs
     * @return true if current location is inside the zone
     */
    suspend fun setIsMyZone(
        coordinates: List<List<Double>>?
    ): Boolean {
        // Coordinates arrive as [longitude, latitude], so index 1 is latitude. Each pair needs at
        // least two entries, and null coordinates count as outside.
        val polygon = coordinates?.map { LatLon(it[1], it[0]) } ?: return false
        
        return when (val currentLocationResult = locationProvider.getCurrentLocation()) {
            is ApiResult.Success -> {
                // Success data must be a Pair whose first element is a LatLon, or the casts throw.
                val currentLatLng = (currentLocationResult.data as Pair<*, *>).first as LatLon
                
                // Wraps a longitude difference into [-PI, PI)
                fun Double.normalize(): Double {
                    if (this >= -Math.PI && this < Math.PI) return this
                    val twoPi = 2.0 * Math.PI
                    // Shifts into [0, 2π), then back by π. For example, 1.5π becomes -0.5π.
                    return ((this - -Math.PI) % twoPi + twoPi) % twoPi + -Math.PI
                }

                val halfPi = Math.PI / 2

                // Whether the ray cast from the point crosses the edge from (xStart, 0) to (xEnd, dyEnd)
                fun crossesEdge(xStart: Double, xEnd: Double, dyEnd: Double, x: Double, dy: Double): Boolean {
                    // Longitudes are relative to the edge start, so an edge whose offset range
                    // does not cover the point's offset cannot be crossed.
                    if ((dy >= 0 && dy >= dyEnd) || (dy < 0 && dy < dyEnd)) return false
                    // Vertices or points at a pole, and edges spanning exactly 180° of longitude,
                    // never count as crossings.
                    if (x <= -halfPi || xStart <= -halfPi || xEnd <= -halfPi ||
                        xStart >= halfPi || xEnd >= halfPi || dyEnd <= -Math.PI
                    ) return false
                    // Latitude of the straight chord at the point's longitude offset, used for the
                    // quick same-hemisphere checks below.
                    val linearLat = (xEnd * dy + xStart * (dyEnd - dy)) / dyEnd
                    if (xStart >= 0 && xEnd >= 0 && x < linearLat) return false
                    if ((xStart <= 0 && xEnd <= 0 && x >= linearLat) || x >= halfPi) return true
                    // Compare against the latitude of the great circle through the edge
                    return Math.tan(x) >= (Math.sin(dy) * Math.tan(xEnd) + Math.sin(dyEnd - dy) * Math.tan(xStart)) /
                        Math.sin(dyEnd)
                }
                
                // Ray casting algorithm for point-in-polygon test
                var inside = false
                
                val pLen = polygon.size
                // An empty polygon contains nothing.
                if (pLen == 0) return false
                
                val x0 = Math.toRadians(currentLatLng.latitude)
                val y0 = Math.toRadians(currentLatLng.longitude)
                // Starting from the last vertex makes the first edge the one that closes the ring.
                var xj = Math.toRadians(polygon[pLen - 1].latitude)
                var yj = Math.toRadians(polygon[pLen - 1].longitude)
                
                for (vertex in polygon) {
                    // Normalizing keeps edges across the antimeridian short, so the point's offset
                    // compares correctly.
                    val dy0 = (y0 - yj).normalize()
                    
                    // The point coincides with a polygon vertex
                    if (x0 == xj && dy0 == 0.0) return true
                    
                    val xi = Math.toRadians(vertex.latitude)
                    val yi = Math.toRadians(vertex.longitude)
                    val dyji = (yi - yj).normalize()
                    
                    // Each crossing flips parity, and an odd count means inside.
                    if (crossesEdge(xj, xi, dyji, x0, dy0)) {
                        inside = !inside
                    }
                    
                    yj = yi
                    xj = xi
                }
                
                inside
            }
            is ApiResult.Failure -> false
        }
    }

    /**
     * Converts features to region zone UI models.
     * Calculates polygon centers and geofence status.
     * 
     * @param mapArray List of region features from API
     * @return List of MiriNiaZoneUIModel for display
     */
    suspend fun toMiriNiaZoneUiModelList(
        mapArray: List<FeatureData>?
    ): List<MiriNiaZoneUIModel> {
        // With no candidate zones the result is empty, whatever features were fetched.
        if (options.regionZones.isEmpty()) return listOf()

        // Output follows the order of options.regionZones. Zones with no feature of the same id
        // are dropped, and with duplicate ids the first feature wins.
        return options.regionZones.mapNotNull { candidateModel ->
            val regionResponse = mapArray?.firstOrNull { it.id == candidateModel.id }
                ?: return@mapNotNull null
                
            MiriNiaZoneUIModel(
                id = regionResponse.id.orEmpty(),
                name = candidateModel.name,
                description = candidateModel.detail,
                points = regionResponse.coordinates?.map { Point(it[1], it[0]) }
                    ?: listOf(),
                origin = (regionResponse.coordinates ?: listOf())
                    .map { Point(it[1], it[0]) }
                    .let { getPolygonCenter(it) },
                isMyZone = setIsMyZone(regionResponse.coordinates),
                isSelected = candidateModel.selected
            )
        }
    }
    
    /**
     * Calculates the geometric center (centroid) of a polygon.
     * Uses shoelace formula for polygon area and centroid calculation.
     * 
     * @param polygon List of polygon vertex points
     * @return Point representing the polygon center
     */
    private fun getPolygonCenter(polygon: List<Point>): Point {
        // Fewer than three vertices enclose no area, so (0, 0) is returned.
        if (polygon.size < 3) return Point(0.0, 0.0)
        
        var doubleArea = 0.0
        var x = 0.0
        var y = 0.0
        val size = polygon.size
        
        for (i in 0..<size) {
            val p1 = polygon[i]
            // The modulo pairs the last vertex with the first to close the ring.
            val p2 = polygon[(i + 1) % polygon.size]
            val f = p1.latitude * p2.longitude - p1.longitude * p2.latitude
            doubleArea += f
            x += (p1.latitude + p2.latitude) * f
            y += (p1.longitude + p2.longitude) * f
        }
        
        val area = doubleArea / 2.0
        // Collinear vertices give zero area; returning (0, 0) avoids dividing by zero. Example:
        // square (0,0),(0,2),(2,2),(2,0) gives area -4 and center (1, 1). The winding sign
        // cancels.
        return if (area == 0.0) {
            Point(0.0, 0.0)
        } else {
            Point(x / (6.0 * area), y / (6.0 * area))
        }
    }
}
