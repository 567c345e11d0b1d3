package start

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import app.endpoints.EndpointConfig
import backend.DriverBackend
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.ui.debug.DebugActivity
import com.lorvonix.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start job: Android creates the manifest's application (its dependency graph injected), then opens the
 * launcher; with no API endpoint set yet, the splash hands over to the endpoint form, where the driver picks the
 * custom URLs, types the backend stand-in's, and applies them: the app starts again from the splash.
 */
@RunWith(RobolectricTestRunner::class)
class DriverAppStartTest {
    private val backend = DriverBackend().apply { start() }

    @After
    fun stop() = backend.stop()

    @Test
    fun launcherOpensTheSplashThenTheEndpointFormWhichPointsTheAppAtTheBackend() {
        val driver = AppDriver(backend)
        assertTrue(driver.app is DaltaRixDriverApp)
        val splash = driver.launch()
        assertTrue(splash is SplashActivity)
        assertEquals(listOf("v5.7.7"), driver.texts(splash))
        val form = driver.next(splash)!!
        assertTrue(form is DebugActivity)
        assertTrue(splash.isFinishing)

        // The form's two "custom URL" radios, its two URL fields (API and socket), then apply (the first button).
        val views = mutableListOf<View>().also { collect(form.window.decorView, it) }
        views.filterIsInstance<RadioButton>().forEach { it.isChecked = true }
        views.filterIsInstance<EditText>().forEach { it.setText(backend.url()) }
        driver.settle()
        views.filterIsInstance<Button>().first { it !is RadioButton }.performClick()
        driver.settle()

        assertEquals(backend.url(), EndpointConfig.apiUrl.get())
        assertTrue(driver.next(form) is SplashActivity)
    }

    private fun collect(view: View, into: MutableList<View>) {
        into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
