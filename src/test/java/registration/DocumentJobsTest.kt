package registration

import android.widget.CheckBox
import app.agreement.AgreementWebViewFragment
import backend.DriverBackend
import com.lorvonix.ui.home.HostFragment
import com.lorvonix.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import start.CrashlyticsBuildId
import start.fragments
import termsofuse.ui.AgreementFragment

/**
 * The consent documents: the terms-of-use screen a driver with a pending agreement meets after its page on
 * the main screen. (The application's documents and status are in [ApplicationJobsTest].) Answers come from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class DocumentJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    /** Pending agreement: its page accepted, then the terms-of-use screen: box ticked, accept -> sent, screen closes. */
    @Test
    fun termsOfUseConsentIsSentAndTheScreenCloses() {
        val terms = termsOfUse()
        val main = terms.requireActivity()
        val accept = terms.binding.button
        assertFalse(accept.isEnabled) // accepting needs the box ticked
        terms.binding.checkBox.isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()
        driver.waitUntil { backend.requests().count { it == "POST profile/agreement/agreement-kvkk" } == 2 }
        driver.waitUntil(3000) { !terms.isAdded }
        assertEquals(2, backend.requests().count { it == "POST profile/agreement/agreement-kvkk" })
        assertFalse(terms.isAdded)
        assertTrue(fragments(main).any { it is HostFragment && it.isResumed }) // back on the main screen, the page not again
    }

    /** Back on the terms-of-use screen instead of accepting logs the driver out. */
    @Test
    fun backOnTheTermsOfUseLogsOut() {
        val terms = termsOfUse()
        val main = terms.requireActivity()
        main.onBackPressedDispatcher.onBackPressed()
        val next = driver.awaitNext(main)
        assertTrue(backend.requests().toString(), "POST auth/logout" in backend.requests())
        assertEquals(LoginActivity::class.java, next!!.javaClass)
    }

    /** A driver with a pending agreement logs in: its page is accepted (its answer sent), then the terms-of-use screen opens. */
    private fun termsOfUse(): AgreementFragment {
        val main = driver.login(termsAccepted = false).also { driver.waitUntil(2000) { false } }
        val page = fragments(main).filterIsInstance<AgreementWebViewFragment>().single { it.isResumed }
        driver.views(page.requireView()).filterIsInstance<CheckBox>().forEach { it.isChecked = true }
        page.binding.noButton.performClick()
        var terms: AgreementFragment? = null
        driver.waitUntil { terms = fragments(main).filterIsInstance<AgreementFragment>().firstOrNull { it.isResumed }; terms != null }
        assertTrue(backend.requests().toString(), terms != null)
        assertEquals(1, backend.requests().count { it == "POST profile/agreement/agreement-kvkk" }) // the page's own answer
        return terms!!
    }
}
