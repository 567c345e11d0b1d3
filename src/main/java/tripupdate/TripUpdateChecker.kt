package tripupdate

/** The same checker under the package the end-trip screen imports. */
typealias TripUpdateChecker = vp.TripUpdateChecker
