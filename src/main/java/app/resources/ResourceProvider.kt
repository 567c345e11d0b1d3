/*
 * Abstracts string, string array and color lookup by resource id behind one interface.
 */
package app.resources

import androidx.annotation.ColorRes

interface ResourceProvider {

    fun getString(resId: Int): String

    fun getString(resId: Int, vararg formatArgs: Any): String

    fun getStringArray2(): Array<String>

    fun getColor(@ColorRes id: Int): Int
}
