/*
 * Exposes androidx bundleOf and a plain Bundle constructor as static methods. bundleOf and
 * toBundle make the same call, as do emptyBundle and createBundle.
 */
package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf as ktxBundleOf

/**
 * Static bundle helpers for Java and Kotlin callers.
 */
object BundleExtensions {

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = ktxBundleOf(*pairs)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = ktxBundleOf(*pairs)

    @JvmStatic
    fun emptyBundle(): Bundle = Bundle()

    @JvmStatic
    fun createBundle(): Bundle = Bundle()
}
