package tollroad

/**
 * Told about changes of the toll roads picked on the end-trip screen.
 */
interface TollRoadChangeListener
