package services

import android.content.Intent
import backend.DriverBackend
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import start.CrashlyticsBuildId

/** Receivers the app registers at run time: the soft-POS app's payment-state broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class ReceiverJobsTest {
    private val backend = DriverBackend().apply { start() }

    @After
    fun stop() {
        backend.stop()
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * While the card-payment screen is open, the POS app broadcasts its payment state ("com.daltarix.pelnelin"):
     * the screen's receiver tracks it as POSPaymentState with the event and session; a broadcast without its
     * session token is not tracked.
     */
    @Test
    fun thePosAppsPaymentStateIsTrackedWithItsSession() {
        val driver = AppDriver(backend)
        driver.login()
        driver.open(Intent(driver.app, PelneLinPaymentActivity::class.java).putExtra("page_source", PaymentSourceType.PRE_TRIP))
        driver.app.sendBroadcast(Intent("com.daltarix.pelnelin").putExtra("EventType", "CARD_READ").putExtra("PaymentSessionToken", ""))
        driver.app.sendBroadcast(Intent("com.daltarix.pelnelin").putExtra("EventType", "PAYMENT_APPROVED").putExtra("PaymentSessionToken", "pos-77"))
        val app = driver.app as DaltaRixDriverApp
        fun pos(): List<String> {
            var rows = emptyList<String>()
            Thread { rows = app.appConnect.eventStore.eventRoomDao.getAll(10_000).map { it.payload } }.apply { start(); join() }
            return rows.filter { "POSPaymentState" in it }
        }
        assertTrue(driver.waitUntil { pos().isNotEmpty() })
        driver.pass(500)
        val events = pos()
        assertEquals(events.toString(), 1, events.size)
        assertTrue(events[0], "PAYMENT_APPROVED" in events[0] && "pos-77" in events[0])
    }
}
