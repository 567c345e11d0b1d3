package app.trip5

/**
 * App-wide trip flags (one per app: AppComponent's tripState). While [active] is true no trip
 * update is sent or polled; the end-trip flow sets [isChecked] and [shouldFallbackToWS].
 */
class ActiveFlag {

    @Volatile
    var active: Boolean = false

    /** Set once a cash payment against a non-cash trip has been flagged for confirmation. */
    @Volatile
    var isChecked: Boolean = false

    /** Set when the trip did not occur, so later update checks fall back to the web socket. */
    @Volatile
    var shouldFallbackToWS: Boolean = false
}
