/*
 * Holds a trip update sample: coordinates, counter start, time token, speed, bearing and
 * verification flag.
 */
package com.lorvonix.data.model.event

class UpdateTripModel {
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Stays null until a counter start time is set.
     */
    private var counterStarted: Long? = null
    private var timeToken: Long = 0L
    private var velocityKph: Int = 0 // in km/h
    private var bearingDegree: Int = 0
    private var verifyActivated: Boolean? = null

    /**
     * 3.6 turns metres per second into km/h, so 5 m/s gives 18.
     */
    private companion object {
        const val MPS_TO_KPH_F = 3.6f
        const val ROUND_ANGLE_DEGREE = 360
    }
}
