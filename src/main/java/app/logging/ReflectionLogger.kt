package app.logging

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Reflection-based log service.
 */
object ReflectionLogger : CrashReporter {
  /**
   * Names of the log class methods.
   */
  private val logMethodNames = arrayOf("v", "d", "i", "w", "e")

  /**
   * Log class methods.
   */
  private lateinit var logMethods: Array<Method>

  /**
   * Whether this reporter is usable by the system.
   */
  val available: Boolean = try {
    // Looking the class up by name lets this object load where the Android log class is absent;
    // availability is then false.
    val clazz = Class.forName("android.util.Log")
    logMethods = Array(logMethodNames.size) {
      // Each method must take two strings, and array order follows logMethodNames, so index 4 is
      // e.
      clazz.getMethod(logMethodNames[it], String::class.java, String::class.java)
    }
    true
  } catch (e: NoSuchMethodException) {
    false
  } catch (e: ClassNotFoundException) {
    false
  }

  /**
   * Logs an error when the awaited reporter is not yet initialized.
   */
  override fun logNotInitialized() {
    try {
      // Index 4 is the error-level method.
      logMethods[4]
          .invoke(null, "Logger", "Remote logger not initialized.")
    } catch (e: InvocationTargetException) {
    } catch (e: IllegalAccessException) {
    }
  }
}
