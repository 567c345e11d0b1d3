/*
 * Holds one Android Context as a read-only property and does nothing else.
 */
package interceptor

import android.content.Context

class ContextHolder(val context: Context)
