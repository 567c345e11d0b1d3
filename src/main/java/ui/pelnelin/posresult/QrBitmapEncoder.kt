/*
 * Renders a string as a QR code bitmap, one pixel per ZXing matrix cell, with a one-module margin.
 */
package ui.pelnelin.posresult

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws text as a black-on-white QR code bitmap.
 */
class QrBitmapEncoder {
    fun createQrBitmap(width: Int, height: Int, data: String): Bitmap {
        val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1))
        // Pixels run row by row: with a 200-wide matrix, index 450 is column 50 of row 2.
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
