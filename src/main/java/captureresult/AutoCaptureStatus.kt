package captureresult

/**
 * What the default auto capture is waiting for, shown to the user while it runs.
 */
enum class AutoCaptureStatus {
    /** No frame has been analysed yet. */
    NOT_STARTED,

    /** No document was found in the last frame. */
    DOCUMENT_NOT_FOUND,

    /** A document was found, but the frame is too blurred to keep. */
    BLURRED,

    /** A document was found, but it fills too little of the frame. */
    GET_CLOSER
}
