/*
 * A coroutine exception handler that forwards exceptions to the thread's uncaught-exception
 * pre-handler on Android 8.0 and 8.1 only, and does nothing on other versions. The reflective
 * lookup of the pre-handler getter runs once, and its result, a Method or null, is cached in
 * _preHandler.
 */
package ak

import kotlinx.coroutines.CoroutineExceptionHandler
import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@Suppress("DEPRECATION")
internal class PreHandlerExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    
    /**
     * On API [Build.VERSION_CODES.O] and [Build.VERSION_CODES.O_MR1] the exception is also passed
     * to the thread's uncaught-exception pre-handler, which is looked up reflectively.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            (getPreHandlerMethod()?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
    
    private fun getPreHandlerMethod(): Method? {
        val method: Method?
        val current = _preHandler
        // _preHandler starts as this object, meaning no lookup yet. After the first call it holds
        // the Method or null, so a failed lookup is never retried.
        if (current !== this) {
            method = current as Method?
        } else {
            method = try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
            } catch (ignore: Throwable) {
                null
            }
            _preHandler = method
        }
        return method
    }
    
    @Volatile
    private var _preHandler: Any? = this
}
