/*
 * Declares a bitmap memory cache keyed by MemoryCache.Key, with an adjustable maximum size.
 */
package image.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface BitmapCache {

	fun setMaxSize( size: Int )

	fun get( key: MemoryCache.Key ): MemoryCache.Value?

	fun put( key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, generationId: Int )
}
