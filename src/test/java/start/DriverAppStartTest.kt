package start

import android.app.Activity
import app.endpoints.EndpointConfig
import backend.DriverBackend
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.ui.debug.DebugActivity
import com.lorvonix.ui.home.HostFragment
import com.lorvonix.ui.login.LoginActivity
import com.lorvonix.ui.main.MainActivity
import com.lorvonix.ui.splash.SplashActivity
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start job: Android creates the manifest's application (its dependency graph injected), then opens the
 * launcher; with no API endpoint set yet, the splash hands over to the endpoint form, where the driver points the
 * app at the backend stand-in; the splash runs again (permissions, network and location checks, app/init,
 * app/restore) and, with no session, opens the login form; the known driver logs in and reaches the main screen.
 * Each screen's visible texts are printed and its picture written to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class DriverAppStartTest {
    private val backend = DriverBackend().apply { start() }

    @After
    fun stop() = backend.stop()

    @Test
    fun launcherSplashEndpointFormSplashLoginThenTheMainScreenWithTheHomeTab() {
        val driver = AppDriver(backend)
        assertTrue(driver.app is DaltaRixDriverApp)
        val seen = mutableListOf<Activity>()
        val main = driver.login { screen ->
            seen += screen
            println("${seen.size}. ${screen.javaClass.simpleName}: ${driver.texts(screen)}")
            driver.png(screen, "${seen.size}-${screen.javaClass.simpleName}")
        }
        assertEquals(listOf(SplashActivity::class, DebugActivity::class, SplashActivity::class, LoginActivity::class),
            seen.map { it::class })
        assertEquals(backend.url(), EndpointConfig.apiUrl.get())
        assertTrue(main is MainActivity)
        println("5. MainActivity: ${driver.texts(main)}")
        driver.png(main, "5-MainActivity")
        val host = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        println("fragments: " + host.map { it.javaClass.name })
        assertTrue(host.any { it is HostFragment })
        assertTrue(backend.requests().containsAll(listOf("POST app/init", "POST auth/login", "GET profile", "GET app/restore")))
    }
}
