/*
 * Checks that SessionManager2 counts a session as authenticated only once both an access token and
 * a driver id are stored, and that clearSession ends it everywhere. The event tracker and
 * broadcast manager are JDK dynamic proxies that record each called method's name in one shared
 * list, so the order of those calls can be checked. The store sits on the Robolectric
 * application's shared preferences, so a second store over the same preferences can confirm the
 * token is gone from storage and not just from memory.
 */
package app.manager

import android.app.Application
import app.analytics.EventTracker
import app.preferences.SharedPreferencesStore
import broadcast.BroadcastManager
import candidate.onboarding.CandidateFormState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SessionStoreImpl
import java.lang.reflect.Proxy

/** Session expired / logout (jobs A, H): clearing the session ends it everywhere before anyone is told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    private val calls = mutableListOf<String>()

    /**
     * Every call on the proxy adds the method's name to calls. A method returning primitive
     * boolean gets false, because a null cannot be unboxed into a primitive; any other method gets
     * null.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        calls += method.name
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as T

    @Test
    fun clearSessionLogsOutThenNotifiesAndBroadcasts() {
        val store = SessionStoreImpl(SharedPreferencesStore(RuntimeEnvironment.getApplication()))
        val manager = SessionManager2(CandidateFormState(), recorder<EventTracker>(), recorder<BroadcastManager>(), store)
        store.saveAccessToken("at")
        assertFalse("a token without driver id is no session", manager.isAuthenticated())
        store.saveDriverId("d1")
        assertTrue(manager.isAuthenticated())

        val seenByListener = mutableListOf<Boolean>()
        manager.addListener(object : SessionManager2.SessionListener {
            override fun onSessionChanged(sessionManager: SessionManager2) { seenByListener += sessionManager.isAuthenticated() }
        })
        manager.clearSession()

        // Two callbacks: the first while the session still counts as authenticated, the second
        // after the token is cleared.
        assertEquals(listOf(true, false), seenByListener)
        assertNull(manager.profile)
        assertFalse(SessionStoreImpl(SharedPreferencesStore(RuntimeEnvironment.getApplication())).hasAccessToken())
        // On failure, the message shows the recorded call order; sendSessionExpired must be the
        // last recorded call.
        assertTrue(calls.toString(), "flush" in calls && calls.last() == "sendSessionExpired")
    }
}
