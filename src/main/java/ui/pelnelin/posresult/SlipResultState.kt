/*
 * Holds the data behind the two pages: a url for the slip and a qrCode bitmap, both null until
 * set.
 */
package ui.pelnelin.posresult

import android.graphics.Bitmap

data class SlipResultState(
    val url: String? = null,
    val qrCode: Bitmap? = null
)
