package autoclick

import kotlin.math.abs

/**
 * Tap history shared by the screens that watch for automated clicking (one instance for the app).
 * AutoClickerFrameLayout records each press in it and flags a repeating pattern in [detected].
 */
class AutoClickerDetector {

    /** Down point of the press in progress; cleared on every release. */
    var pendingTap: TapPoint? = null

    /** The most recent complete taps, oldest first. */
    val recentTaps: MutableList<TapRecord> = mutableListOf()

    /** Taps that repeated another recent tap. */
    val similarTaps: MutableList<TapRecord> = mutableListOf()

    /** Set once a repeating tap pattern was seen. */
    var detected: Boolean = false

    /** A screen point (raw coordinates) touched at [time] (epoch millis). */
    data class TapPoint(val x: Float, val y: Float, val time: Long) {
        /** Same spot on the screen, to the pixel; the time is not compared. */
        fun isSimilarTo(other: TapPoint): Boolean = abs(x - other.x) < 1f && abs(y - other.y) < 1f
    }

    /** One tap: where it went down and where it was released. */
    data class TapRecord(val down: TapPoint, val up: TapPoint) {
        /** When the tap started. */
        val time: Long get() = down.time
    }
}
