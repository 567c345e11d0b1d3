package events

/**
 * Events about an image, and the listener that receives them (DispatchTask kind 1 hands one
 * event to one listener).
 */
class ImageEvents {

    /** One event about an image. */
    class Event

    /** Receives image events. */
    fun interface Listener {
        fun onEvent(event: Event)
    }
}
