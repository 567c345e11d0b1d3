/*
 * Checks under Robolectric that SessionStoreImpl persists through SharedPreferencesStore. Tokens
 * and the driver id saved by one instance are read by a fresh instance over the same storage, and
 * clear removes them for later instances. It also checks that the remembered login phone is kept
 * only while a password comes with it.
 */
package session

import android.app.Application
import app.preferences.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Login / logout / session expired (jobs A, H): the driver's session kept in the preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {

    /**
     * Built on first use from the Robolectric application; every SessionStoreImpl in a test wraps
     * this same store, so a new instance sees what earlier ones saved.
     */
    private val storage by lazy { SharedPreferencesStore(RuntimeEnvironment.getApplication()) }

    @Test
    fun sessionSurvivesARestartAndLogoutClearsIt() {
        SessionStoreImpl(storage).apply {
            saveAccessToken("at")
            saveRefreshToken("rt")
            saveDriverId("d1")
        }
        // A new instance (next start) reads what the last one saved.
        val restarted = SessionStoreImpl(storage)
        assertTrue(restarted.hasAccessToken())
        assertEquals("rt", restarted.refreshToken)
        assertEquals("d1", restarted.driverId)

        restarted.clear()
        val afterLogout = SessionStoreImpl(storage)
        assertFalse(afterLogout.hasAccessToken())
        assertNull(afterLogout.refreshToken)
        assertFalse(afterLogout.hasDriverId())
    }

    @Test
    fun rememberedCredentialsNeedBothPhoneAndPassword() {
        storage.setLoginCredentials("5321234567", "secret")
        assertEquals("5321234567", storage.loginGsm)
        // A null password clears both stored values, the phone number included.
        storage.setLoginCredentials("5321234567", null)
        assertNull(storage.loginGsm)
        assertNull(storage.loginPassword)
    }
}
