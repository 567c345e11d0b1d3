/*
 * Helpers that forward a Size or SizeF value under a key to the given Bundle.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object BundleSizeUtils {
    fun putSize(bundle: Bundle, key: String?, value: Size?) {
        bundle.putSize(key, value)
    }

    fun putSizeF(bundle: Bundle, key: String?, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
