/*
 * Gives strings, colours and the rejection reasons array from the given context through the app's
 * resource interface, so callers need no Context of their own.
 */
package app.feedback2

import android.content.Context
import app.resources.ResourceProvider as ResourceAccessor
import listeners.ResourceColorResolver

class ResourceProvider(private val context: Context) : ResourceAccessor {
    override fun getString(id: Int): String = context.getString(id)
    override fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)
    override fun getStringArray2(): Array<String> = context.resources.getStringArray(R.array.rejection_reasons)
    override fun getColor(colorId: Int): Int = ResourceColorResolver.getColor(context, colorId)
}
