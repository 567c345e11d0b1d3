package image.cache

import android.graphics.Bitmap

interface BitmapCache {

	fun setMaxSize( size: Int )

	/**
	 * Returns null when nothing is cached under this key.
	 */
	fun get( key: ImageAnalyzer2.Key ): ImageAnalyzer2.Result?

	fun put( key: ImageAnalyzer2.Key, bitmap: Bitmap, extras: Map<String, Any>, generationId: Int )
}
