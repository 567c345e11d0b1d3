/*
 * Waits delayMillis, marks the view model cropped, starts manual capture, then notifies
 * fragmentCallBack.
 */
package ai.amani.sdk.modules.document_capture.view

suspend fun SydeVioFrag.postDelayManualButton(delayMillis : Long){
    kotlinx.coroutines.delay(delayMillis)
    viewModel!!.setIsCropped(true)
    startManualCapture()
    fragmentCallBack!!.cb(null,true,null)
}
