package start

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
 * launcher; with no API endpoint set yet, the splash hands over to the endpoint form.
 */
@RunWith(RobolectricTestRunner::class)
class DriverAppStartTest {
    private val backend = DriverBackend().apply { start() }

    @After
    fun stop() = backend.stop()

    @Test
    fun launcherOpensTheSplashThenTheEndpointForm() {
        val driver = AppDriver(backend)
        assertTrue(driver.app is DaltaRixDriverApp)
        val splash = driver.launch()
        assertTrue(splash is SplashActivity)
        assertEquals(listOf("v5.7.7"), driver.texts(splash))
        val next = driver.next(splash)
        assertTrue(next is DebugActivity)
        assertTrue(splash.isFinishing)
    }
}
