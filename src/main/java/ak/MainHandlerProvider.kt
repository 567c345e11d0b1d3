/*
 * Creates a Handler for a Looper that posts asynchronous messages, and on first use tries to build
 * a main-thread coroutine dispatcher from one.
 */
package ak

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

object MainHandlerProvider {
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // Builds the main-thread dispatcher; a failure is ignored.
    runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
  }

  @JvmStatic
  fun createAsyncHandler(looper: Looper): Handler {
    // From API 28 the static Handler.createAsync is called reflectively. Below that level the
    // three-argument constructor is used with its async flag true, and a plain Handler is the
    // fallback.
    if (Build.VERSION.SDK_INT >= 28) {
      return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
    }
    val declaredConstructor: Constructor<Handler>
    try {
      declaredConstructor = Handler::class.java.getDeclaredConstructor(
        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
    } catch (e: NoSuchMethodException) {
      return Handler(looper)
    }
    return declaredConstructor.newInstance(looper, null, true)
  }
}
