package app.ui.common2

import android.widget.ImageView
import ui.pelnelin.posresult.QrBitmapEncoder

/**
 * A sheet page that shows [url] (a receipt slip link) as a QR code to scan.
 */
class BarcodePage(val url: String) {

    fun draw(image: ImageView) {
        image.setImageBitmap(QrBitmapEncoder().createQrBitmap(SIZE, SIZE, url))
    }

    private companion object {
        const val SIZE = 512
    }
}
