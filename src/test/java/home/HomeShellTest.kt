/*
 * Robolectric tests of the main shell, each logging in against the test backend through AppDriver,
 * then checking tab switching and back handling, the overlay-permission prompt, a pending
 * agreement page and the redirect to a restored trip. The Home object holds the shared steps: open
 * logs in through the login form and waits two seconds for the shell to settle, while openWith
 * runs the login use case directly and then starts MainActivity with the given extras. fragments
 * and views flatten the fragment and view trees depth-first so that assertions can search them.
 * texts keeps only shown, non-blank TextView texts.
 */
package home

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.viewmodel.HomeFragment
import backend.DriverBackend
import com.lorvonix.ui.home.HostFragment
import com.lorvonix.ui.main.MainActivity
import com.lorvonix.ui.trip.TripActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.CrashlyticsBuildId
import org.robolectric.shadows.ShadowSettings
import start.AppDriver

/**
 * The main shell (MainActivity + HostFragment): the bottom tabs, the overlay-permission prompt and the redirect to a
 * running trip, after the driver has logged in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class HomeShellTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started backend, which
     * stop shuts down afterwards.
     */
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    @Test
    fun bottomTabsSwitchBetweenKeptFragmentsAndBackReturnsHome() {
        val main = Home.open(driver)
        // fragments walks nested child managers, so HostFragment is found wherever it sits in the
        // tree.
        val host = Home.fragments(main).filterIsInstance<HostFragment>().single()
        val home = host.childFragmentManager.findFragmentByTag("MAIN_HOME")
        assertTrue(home is HomeFragment)
        // take(5) keeps the first five texts in depth-first view order, which must be the tab
        // labels.
        assertEquals(listOf("Home", "Wallet", "Subscription", "Loyalty", "Menu"), driver.texts(main).take(5))

        // The wallet tab (index 1) comes in under its tag; home stays, hidden.
        host.selectTab(1)
        driver.settle()
        // The wallet tab's fragment carries the MAIN_REVENUE tag, matching the REVENUE tab type
        // asserted below.
        val menu = host.childFragmentManager.findFragmentByTag("MAIN_REVENUE")!!
        assertTrue(menu.isVisible && home!!.isHidden)
        assertEquals(tabs.TabType.REVENUE, host.stateHolder.tabType)

        // Back off a tab other than home returns to the same home fragment; nothing new is added.
        assertTrue(host.handleBackPress())
        driver.settle()
        assertSame(home, host.childFragmentManager.findFragmentByTag("MAIN_HOME"))
        assertTrue(home!!.isVisible && menu.isHidden)
        // Exactly two children, home and the revenue fragment, show that tabs are hidden and
        // reused rather than removed and re-added.
        assertEquals(2, host.childFragmentManager.fragments.size)
        // On the home tab itself back is not consumed, so it falls through to the activity.
        assertFalse(host.handleBackPress())
    }

    @Test
    fun revokedOverlayPermissionPromptsAndOpensItsSettings() {
        ShadowSettings.setCanDrawOverlays(true)
        val main = Home.open(driver)
        // The permission is revoked only after login, through both the Settings flag and the
        // app-op, so the running shell has to notice the change.
        ShadowSettings.setCanDrawOverlays(false)
        val appOps = main.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), main.packageName, AppOpsManager.MODE_ERRORED)
        driver.settle()

        val dialog = Home.fragments(main).filterIsInstance<DialogFragment>().single()
        val texts = Home.texts(dialog.dialog!!.window!!.decorView)
        assertTrue(texts.toString(), texts.size >= 3)
        // The first clickable, non-blank TextView in depth-first order is taken as the action that
        // opens the settings.
        Home.views(dialog.dialog!!.window!!.decorView).filterIsInstance<TextView>()
            .first { it.isClickable && it.text.isNotBlank() }.performClick()
        driver.settle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.action)
        // The package URI aims the overlay settings screen at this app.
        assertEquals("package:com.lorvonix", next.dataString)
    }

    @Test
    fun pendingAgreementIsShownFirstWithItsPageAndAcceptButton() {
        val main = Home.open(driver, termsAccepted = false)
        // single throws unless exactly one fragment is resumed; with terms not accepted, it must
        // be the agreement page.
        val web = Home.fragments(main).single { it.isResumed }
        assertEquals("AGREEMENT_WEBVIEW", web.tag)
        val args = web.requireArguments()
        assertEquals("Privacy notice", args.getString("alertText"))
        assertEquals("agreement_result", args.getString("result_key"))
        assertEquals("agreement-kvkk", args.getString("agreementId"))
        assertTrue(Home.views(web.requireView()).filterIsInstance<android.widget.Button>().single().isShown)
    }

    @Test
    fun restoredTripRedirectsToTheTripScreenWithItsExtras() {
        val main = Home.openWith(driver, Intent().putExtra("restoredTrip", true).putExtra("tripId", "t-1"))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TripActivity::class.java.name, next.component!!.className)
        assertEquals("t-1", next.getStringExtra("tripId"))
        assertTrue(next.getBooleanExtra("restoredTrip", false))
        // While redirecting, the shell stays open underneath.
        assertFalse(main.isFinishing)
    }
}

/** Shared steps of the home tests. */
object Home {
    /** The driver logged in through the login form ([AppDriver.login]): the main shell on the home tab. */
    fun open(driver: AppDriver, termsAccepted: Boolean = true): Activity = driver.login(termsAccepted).also { driver.waitUntil(2000) { false } }

    /**
     * The main shell opened with [extras] (as the splash opens it when it restores a trip), for a driver logged in
     * through the login form's own chain (login, profile, options as LoginViewModel runs them).
     */
    fun openWith(driver: AppDriver, extras: Intent): Activity {
        val backend = driver.backend
        // All three endpoints point at the test backend before any request is made.
        app.endpoints.EndpointConfig.setEndpoints(backend.url(), backend.url(), backend.url())
        driver.firebase()
        driver.grantPermissions()
        driver.online()
        // Accepted agreements keep the agreement page from covering the shell.
        backend.acceptAgreements()
        val component = (driver.app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di2.AppComponent
        // The view-model component is built directly to reach the same merged login use case that
        // the login form runs, without showing the form.
        val login = app.di2.ViewModelCImpl(component, null, androidx.lifecycle.SavedStateHandle()).createLoginViewModel().mergeLoginUseCase
        // runBlocking waits until login finishes, so the session exists before MainActivity
        // starts.
        val result = kotlinx.coroutines.runBlocking {
            login.execute(com.lorvonix.domain.model.parammodel.LoginParamModel(backend.gsm(), DriverBackend.DEFAULT_PASSWORD, false, null))
        }
        // check throws IllegalStateException carrying the failed result's text.
        check(result is result.ApiResult.Success) { "login failed: $result" }
        return driver.open(Intent(driver.app, MainActivity::class.java).putExtras(extras))
    }

    fun fragments(activity: Activity): List<Fragment> = mutableListOf<Fragment>().also { all ->
        fun walk(fm: androidx.fragment.app.FragmentManager) = fm.fragments.forEach { all += it; walkChild(it, all) }
        walk((activity as FragmentActivity).supportFragmentManager)
    }

    /**
     * Fragments that are not added are still listed, but their children are not walked.
     */
    private fun walkChild(f: Fragment, all: MutableList<Fragment>) {
        if (!f.isAdded) return
        f.childFragmentManager.fragments.forEach { all += it; walkChild(it, all) }
    }

    /**
     * Pre-order walk: for a root with children A (holding A1) and B, the list is root, A, A1, B.
     */
    fun views(root: View): List<View> = mutableListOf<View>().also { fun walk(v: View) { it += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }; walk(root) }

    /**
     * isShown also requires every ancestor to be visible, so texts in hidden tabs or containers
     * are left out.
     */
    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown && !it.text.isNullOrBlank() }.map { (it as TextView).text.toString() }
}
