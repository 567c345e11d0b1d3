/*
 * Renders the QR data into a square bitmap whose sides are both size, then stores it in
 * tripStateFlow with the data as url.
 */
package ui.pelnelin.posresult

import android.graphics.Bitmap

suspend fun QrBitmapCoroutine(qrData: String, viewModel: PelneLinResultViewModel, size: Int) {
    val newQrBitmap: Bitmap = viewModel.barcodeEncoder.createQrBitmap(size, size, qrData)
    viewModel.tripStateFlow.value = SlipResultState(qrData, newQrBitmap)
}
