package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.DriverBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Test helper: starts the app the way Android does (the manifest's launcher) and follows it from screen to
 * screen, against the backend stand-in. The start command and the job tests go through it.
 */
class AppDriver(val backend: DriverBackend) {

    val app get() = RuntimeEnvironment.getApplication()

    /** Opens the activity that the manifest names as the launcher. */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** The activity that [from] (or the application) started last, opened; null when none was started. */
    fun next(from: Activity): Activity? =
        (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { open(it) }

    /** Runs the main looper until [done] holds, giving background calls to the stand-in time to answer. */
    fun waitUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            settle()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts the driver sees on [activity], top to bottom. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Writes what [activity] shows to target/screens/[name].png. */
    fun png(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
