package image.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache as ImageAnalyzer2

interface BitmapCache {

	fun setMaxSize( size: Int )

	/**
	 * Returns null when nothing is cached under this key.
	 */
	fun get( key: ImageAnalyzer2.Key ): ImageAnalyzer2.Value?

	fun put( key: ImageAnalyzer2.Key, bitmap: Bitmap, extras: Map<String, Any>, generationId: Int )
}
