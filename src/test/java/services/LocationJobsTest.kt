package services

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.di2.AppComponent
import app.location2.LatLon
import backend.DriverBackend
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.service.availability.AvailableStateService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.AppDriver
import start.CrashlyticsBuildId
import java.lang.reflect.Proxy

/**
 * The location providers. The app picks Google's provider (HMS Core is missing); Google Play
 * services do not run on the JVM (the fused client answers "API not available on this device"), so [FusedFromLocationManager]
 * stands in for them and answers from Android's LocationManager, fed here through Robolectric's ShadowLocationManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class, FusedFromLocationManager::class],
    instrumentedPackages = [CrashlyticsBuildId.PACKAGE, FusedFromLocationManager.PACKAGE])
class LocationJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)
    private val app get() = driver.app as DaltaRixDriverApp

    @After
    fun stop() = backend.stop()

    /** Online, the service sends the device's fix (the Google provider's last location, polled) over the socket to the backend. */
    @Test
    fun theOnlineServiceSendsTheDevicesFixToTheBackend() {
        driver.login()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.05; longitude = 29.01; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        val service = Robolectric.buildService(AvailableStateService::class.java).create().startCommand(0, 1)
        assertTrue(driver.waitUntil(10_000) { near(backend.driverLocation(), 41.05, 29.01) })
        service.destroy()
    }

    /** Without a fix on the device, the Google provider falls back to the last fix the app stored: that one is sent. */
    @Test
    fun withoutAFixTheLastStoredOneIsSent() {
        driver.login()
        (app.generatedComponent() as AppComponent).localStorage.get().saveLocation(LatLon(40.99, 28.8))
        val service = Robolectric.buildService(AvailableStateService::class.java).create().startCommand(0, 1)
        assertTrue(driver.waitUntil(10_000) { near(backend.driverLocation(), 40.99, 28.8) })
        service.destroy()
    }

    /** GPS switched off on the main screen: the GPS alert shows; switched on again, it closes. */
    @Test
    fun gpsSwitchedOffShowsTheAlertAndSwitchedOnClosesIt() {
        driver.login()
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val alert = app.getString(com.lorvonix.R.string.gps_condition_title)
        assertTrue(driver.waitUntil(3_000) { alert in driver.dialogTexts() })
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertTrue(driver.waitUntil(3_000) { alert !in driver.dialogTexts() })
        assertFalse(alert in driver.dialogTexts())
    }

    private fun near(position: DoubleArray, lat: Double, lon: Double) = Math.abs(position[0] - lat) < 1e-4 && Math.abs(position[1] - lon) < 1e-4
}

/**
 * Stands in for Google Play services' fused location, which cannot run on the JVM: the client answers its last and
 * current location from Android's LocationManager (GPS provider); other calls fail as without Play services.
 */
@Implements(LocationServices::class)
class FusedFromLocationManager {
    companion object {
        const val PACKAGE = "com.google.android.gms.location"

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                when (method.name) {
                    "getLastLocation", "getCurrentLocation" -> Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    else -> Tasks.forException<Any>(UnsupportedOperationException(method.name))
                }
            } as FusedLocationProviderClient
        }
    }
}
