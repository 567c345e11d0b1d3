package genericcapture

import cropresult.GenericCaptureResult

/**
 * Receives the outcome of each CropRequest.crop call.
 */
interface CropListener {
    fun result(result: GenericCaptureResult?)
}
