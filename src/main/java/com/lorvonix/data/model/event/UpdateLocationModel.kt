/*
 * Holds one location sample: coordinates, time token, speed, bearing and availability status.
 */
package com.lorvonix.data.model.event

class UpdateLocationModel {
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var timeToken: Long = 0L
    private var velocityKph: Int = 0 // in km/h
    private var bearingDegree: Int = 0
    private var availability: StatusType? = null

    /**
     * 3.6 turns metres per second into km/h, so 10 m/s gives 36; 360 is a full turn.
     */
    private companion object {
        const val MPS_TO_KPH_F = 3.6f
        const val ROUND_ANGLE_DEGREE = 360
    }
}
