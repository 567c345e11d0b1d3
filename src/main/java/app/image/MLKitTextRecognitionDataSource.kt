/*
 * Runs ML Kit Latin text recognition on bitmaps through one suspend call that returns the
 * recognized Text or null.
 */
package app.image

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.tasks.await

class MLKitTextRecognitionDataSource {
    private val textRecognizer: TextRecognizer

    init {
        // The Latin-script recognizer with its default options (and default executor).
        val options = TextRecognizerOptions.DEFAULT_OPTIONS
        textRecognizer =
            TextRecognition.getClient(options)
    }

    /**
     * await suspends until the ML Kit task finishes, and any failure is printed and turned into
     * null, so callers must handle a missing result.
     */
    suspend fun performOCR(bitmap: Bitmap) = try {

        val image = InputImage.fromBitmap(bitmap, 0)
        val task = textRecognizer.process(image)
        task.await()

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
