package ai.amani.sdk.modules.document_capture.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.media.ExifInterface
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.camera.core.ImageProxy

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * BitmapUtils exposes its helpers through its companion object.
 * It contains utility functions for working with bitmaps, files, and image manipulation.
 */
class BitmapUtils {

    companion object {

        /**
         * Converts a bitmap to a base64-encoded string.
         *
         * @param bitmap: The bitmap to be converted.
         *
         * @return The base64-encoded string representation of the bitmap, or an empty string if the bitmap is null.
         */
        fun bitmapToBase64(bitmap: Bitmap?): String {
            // A null bitmap yields an empty string, not null, unlike convertFileToBase64, which
            // returns null for a missing file.
            if (bitmap == null) return ""
            val outputStream = ByteArrayOutputStream()
            // JPEG at quality 100 still loses detail, and any transparency is dropped because JPEG
            // has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val byteArray = outputStream.toByteArray()
            // DEFAULT breaks the output into lines of 76 characters, while convertFileToBase64
            // uses NO_WRAP, so the two results differ in format for the same bytes.
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        /**
         * Converts a byte array to a base64-encoded string.
         *
         * @param byteArray: The byte array to be converted.
         *
         * @return The base64-encoded string representation of the byte array.
         */
        fun byteArrayToBase64(byteArray: ByteArray): String {
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        /**
         * Converts a file to a base64-encoded string.
         *
         * @param attachment: The file to be converted.
         *
         * @return The base64-encoded string representation of the file, or null if the file does not exist.
         */
        fun convertFileToBase64(attachment: File): String? {
            return if (attachment.exists()) {
                FileInputStream(attachment).use {
                    // The whole file is read into memory at once; NO_WRAP gives a single line with
                    // no breaks.
                    Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
                }
            } else null
        }

        /**
         * Creates a copy of a bitmap.
         *
         * @param bitmap: The bitmap to be copied.
         *
         * @return A copy of the bitmap, or null if the bitmap is null.
         */
        fun copy(bitmap: Bitmap?): Bitmap? {
            return bitmap?.copy(bitmap.config!!, bitmap.isMutable)
        }

        /**
         * Creates a temporary image file in the external cache directory.
         *
         * @param context: The context to access the external cache directory.
         *
         * @return The created temporary image file.
         */
        @Throws(IOException::class)
        fun createTempImageFile(context: Context): File {
            // A random unique part goes between prefix and suffix; if externalCacheDir is null,
            // createTempFile falls back to the system temp directory.
            return File.createTempFile(
                "JPEG_",
                ".jpg",
                context.externalCacheDir
            )
        }

        /**
         * Crops a bitmap based on a given rect.
         *
         * @param bitmap: The bitmap to be cropped.
         * @param rect: The rect specifying the cropping area.
         *
         * @return The cropped bitmap, or the original bitmap if the cropping fails.
         */
        fun crop(bitmap: Bitmap, rect: RectF): Bitmap {
            var bitmap = bitmap
            try {
                // Each edge is truncated on its own, so a rect from 10.7 to 20.2 crops from 10
                // with width 10. An out-of-bounds or zero-sized rect throws and the input is
                // returned unchanged.
                bitmap = Bitmap.createBitmap(
                    bitmap,
                    rect.left.toInt(),
                    rect.top.toInt(),
                    rect.right.toInt() - rect.left.toInt(),
                    rect.bottom.toInt() - rect.top.toInt()
                )
            } catch (e: Exception) {
            }

            return bitmap
        }

        /**
         * Deletes an image file based on its file path.
         *
         * @param filePath: The file path of the image file to be deleted.
         *
         * @return True if the image file was successfully deleted, false otherwise.
         */
        fun deleteImageFile(filePath: String?): Boolean {
            // A null path throws NullPointerException here instead of returning false.
            val imageFile = File(filePath)
            return imageFile.delete()
        }

        /**
         * Gets the dimensions of a view.
         *
         * @param view: The view for which to get the dimensions.
         *
         * @return An array containing the width and height of the view.
         */
        fun getViewDimension(view: View): IntArray {
            var height: Int
            var width: Int

            val layoutParams = view.layoutParams
            width = layoutParams.width

            // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all fall back to the full display size,
            // not the view's measured size.
            if (width <= 0) {
                val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                width = wm.defaultDisplay.width
            }
            height = layoutParams.height
            if (height <= 0) {
                val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                height = wm.defaultDisplay.height
            }

            return intArrayOf(width, height)
        }

        /**
         * Rotates a bitmap by a given rotation angle.
         *
         * @param source: The source bitmap to be rotated.
         * @param rotation: The rotation angle in degrees.
         *
         * @return The rotated bitmap.
         */
        fun rotateBitmap(source: Bitmap, rotation: Float): Bitmap {
            val matrix = Matrix()
            // For 90 and 270 degrees the result has width and height swapped; createBitmap shifts
            // the rotated content back into view, and filter=true smooths it.
            matrix.postRotate(rotation)
            return Bitmap.createBitmap(
                source, 0, 0, source.width, source.height,
                matrix, true
            )
        }

        /**
         * Rotates this bitmap based on the rotation degrees provided by the given image proxy.
         *
         * @param imageProxy: The image proxy providing the rotation degrees.
         *
         * @return The rotated bitmap, or the original bitmap if no rotation is required.
         */
        fun Bitmap.rotateIfRequired(
            imageProxy: ImageProxy
        ): Bitmap {
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            // Any value other than the three right angles returns this same instance, not a copy.
            return when (rotationDegrees) {
                90 -> rotateBitmap(this, 90f)
                180 -> rotateBitmap(this, 180f)
                270 -> rotateBitmap(this, 270f)
                else -> this
            }

        }

        /**
         * Rotates an image based on the exif orientation information.
         *
         * @param bitmap: The source bitmap to be rotated.
         * @param selectedFilePath: The file path of the image file with exif orientation information.
         *
         * @return The rotated bitmap, or the original bitmap if no rotation is required.
         */
        fun rotateImageIfRequired(bitmap: Bitmap, selectedFilePath: String): Bitmap {
            // Throws IOException if the file cannot be read.
            val ei = ExifInterface(selectedFilePath)
            val orientation: Int = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only pure rotations are handled; mirrored orientations such as FLIP or TRANSPOSE
            // fall to else and come back unchanged.
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)

                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)

                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)

                else -> bitmap
            }
        }

        /**
         * Saves a bitmap as a file in the app's internal storage directory.
         *
         * @param bitmap: The bitmap to be saved.
         * @param name: The name of the file.
         * @param context: The context used to access the app's internal storage directory.
         *
         * @return The saved file, or null if there was an error.
         */
        fun saveBitmapAsFile(bitmap: Bitmap?, name: String, context: Context): File? {
            if (bitmap == null) return null
            val path = context.filesDir
            // ".jpg" is always appended to name, and an existing file with that name is
            // overwritten.
            val file = File(path, "$name.jpg")
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                return file
            } catch (e: Exception) {
                // Any write failure is logged and yields null.
                Log.e("BitmapUtils", "Error writing bitmap", e)
                try { outputStream?.close() } catch (ignored: IOException) { }
            }
            return null
        }

        /**
         * Scales and center crops a bitmap to fit a given view.
         *
         * @param source: The source bitmap to be scaled and center cropped.
         * @param view: The view to fit the scaled and center cropped bitmap.
         *
         * @return The scaled and center cropped bitmap.
         */
        fun scaleCenterCrop(source: Bitmap, view: View): Bitmap {
            val dim = getViewDimension(view)
            val dstWidth = dim[0]
            val dstHeight = dim[1]
            val width = source.width
            val height = source.height
            val widthRatio = dstWidth / width.toFloat()
            val heightRatio = dstHeight / height.toFloat()
            // The larger ratio makes the scaled image cover the whole view. Source 1000x500 into a
            // 500x500 view gives ratios 0.5 and 1.0, so ratio is 1.0.
            val ratio = if (widthRatio > heightRatio) widthRatio else heightRatio
            // dx and dy are zero or negative; shifting by half trims equally from both sides, e.g.
            // dx = 500 - 1000 = -500 shifts left by 250.
            val dx = dstWidth - width * ratio
            val dy = dstHeight - height * ratio
            val newBitmap = Bitmap.createBitmap(dstWidth, dstHeight, source.config!!)
            val canvas = Canvas(newBitmap)
            val matrix = Matrix()
            matrix.postScale(ratio, ratio)
            matrix.postTranslate(dx / 2, dy / 2)
            canvas.drawBitmap(source, matrix, null)
            return newBitmap
        }

        /**
         * Converts a Base64 encoded string into a Bitmap object.
         *
         * @param base64String The Base64 encoded string representing the image.
         *
         * @return The decoded Bitmap object, or null if the decoding fails.
         */
        fun base64ToBitmap(base64String:String):Bitmap?{
            return try{
                // Flag 0 equals Base64.DEFAULT, so line breaks in the input are accepted.
                val decodedBytes = Base64.decode(
                    base64String
                    , 0)
                // Returns null when the bytes are not a decodable image; malformed Base64 throws
                // IllegalArgumentException and also yields null.
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            }catch (e: IllegalArgumentException){
                null
            }
        }
    }
}
