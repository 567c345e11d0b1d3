package app.location

import android.location.Location

/**
 * A map position: an android Location, so speed, bearing, hasBearing, bearingTo and distanceTo
 * work on it directly. Built from bare coordinates (provider "geo") or copied from a fix.
 */
class GeoLocation : Location {

    constructor(latitude: Double, longitude: Double) : super(PROVIDER) {
        this.latitude = latitude
        this.longitude = longitude
    }

    constructor(location: Location) : super(location)

    companion object {
        const val PROVIDER = "geo"
    }
}
