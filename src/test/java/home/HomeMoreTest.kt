package home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.binding.HomeBinding
import app.home.viewmodel.HomeFragment
import backend.DriverBackend
import com.lorvonix.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import start.AppDriver
import start.CrashlyticsBuildId
import start.fragments
import start.composeNodes
import start.composeTexts
import start.route
import start.waitFor
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.binding.ListLayoutBaseBinding
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNfcAdapter
import ui.pelnelin.registration.PelneLinRegistrationFragment

/** The home tab's other jobs: dynamic toolbar, monthly-summary card, tax-payer dialog, trip preferences, route and soft-POS. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class HomeMoreTest : HomeJobs() {


    /** Remote config flag tieredCampaignsHome on -> the toolbar pages the tiered campaign; Join -> one POST join, its detail opens. */
    @Test
    fun dynamicToolbarShowsTheTieredCampaignAndJoinOpensItsDetail() {
        val home = home { options().remoteConfigFlags.tieredCampaignsHome = true }
        val main = home.requireActivity()
        assertTrue(backend.requests().toString(), driver.waitUntil { "Trip ladder" in driver.composeTexts(main) })
        assertTrue(backend.requests().contains("GET driver-campaigns/home"))
        clickCompose(main, "Join")
        assertTrue(driver.waitUntil { "POST driver-campaigns/join/tier-1" in backend.requests() })
        val detail = driver.waitFor { fragments(main).firstOrNull { it.tag == "TIERED_CAMPAIGN_DETAIL" && it.isResumed } }
        assertEquals("tier-1", detail.requireArguments().getString("campaignId"))
        assertTrue(driver.waitUntil { "GET driver-campaigns/details/tier-1" in backend.requests() })
        assertEquals(1, backend.requests().count { it == "POST driver-campaigns/join/tier-1" })
    }

    /** Off by default: no campaign request, no campaign page. */
    @Test
    fun dynamicToolbarWithoutTheFlagAsksForNoCampaigns() {
        val main = home().requireActivity()
        driver.waitUntil(1500) { false }
        assertTrue(backend.requests().none { it.startsWith("GET driver-campaigns") })
        assertTrue("Trip ladder" !in driver.composeTexts(main))
    }

    /** GET z-report/current/report (unseen "November") -> the card shows it; a tap opens that month's summary. */
    @Test
    fun monthlySummaryCardShowsTheUnseenMonthAndOpensItsSummary() {
        val home = home()
        val binding = home.binding as HomeBinding
        assertTrue(backend.requests().toString(), driver.waitUntil { binding.layoutCurrentMonthlySummary.isShown })
        assertEquals("November", binding.priceText.text.toString())
        assertTrue(backend.requests().contains("GET z-report/current/report"))
        val main = home.requireActivity() // the summary replaces the home fragment in the container
        tap(binding.contentLayout)
        val summary = driver.waitFor { fragments(main).firstOrNull { it.tag == "REVENUE_SUMMARY" && it.isResumed } }
        assertEquals("zr-1", summary.requireArguments().getString("monthlySummaryId"))
        assertTrue(backend.requests().toString(), driver.waitUntil { "GET z-report/zr-1" in backend.requests() })
    }

    /** Profile showTaxPopUp -> the tax-payer dialog; option 1 then confirm -> POST profile/tax-declaration answer true, closed. */
    @Test
    fun taxPayerDialogSendsTheChosenStatus() {
        backend.askTaxDeclaration()
        val home = home()
        val dialog = driver.waitFor { fragments(home.requireActivity()).filterIsInstance<app.sydevio.ui.TaxPayerStatusDialog>().firstOrNull() }
        val texts = driver.views(dialog.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Tax status", "Are you a tax payer?", "Yes", "I issue invoices", "No")))
        dialog.requireView().findViewById<View>(com.lorvonix.R.id.textViewInfoDescriptionOption1)!!.performClick()
        dialog.requireView().findViewById<View>(com.lorvonix.R.id.buttonViewStartAction)!!.performClick()
        assertTrue(backend.requests().toString(), driver.waitUntil { backend.taxAnswer() != null })
        assertEquals("true", backend.taxAnswer())
        assertTrue(driver.waitUntil { !dialog.isAdded })
    }

    /** Zone preference CLOSE -> the region icon shows the trip-preference warning sheet with the backend's texts. */
    @Test
    fun closedZonePreferenceShowsTheTripPreferenceWarning() {
        backend.closeZonePreference("Region choice closed", "Not available now", "Try again tomorrow")
        val home = home()
        tap((home.binding as HomeBinding).iconImage)
        val sheet = driver.waitFor { fragments(home.requireActivity()).filterIsInstance<app.cyrovan.TripPreferencesWarningSheet>().firstOrNull { it.isResumed } }
        val texts = driver.views(sheet.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Region choice closed", "Not available now", "Try again tomorrow")))
        assertTrue(fragments(home.requireActivity()).none { it is mirinia.MiriNiaFragment })
    }

    /** Offer preferences without a zone preference -> the smart route entry still shows its count ("2"). */
    @Test
    fun smartRouteEntryShowsWithoutAZonePreference() {
        backend.withoutZonePreference()
        val binding = home().binding as HomeBinding
        assertTrue(backend.requests().toString(), driver.waitUntil { binding.layoutRouteSelection.isShown })
        assertEquals("2", binding.textRouteSelectionCount.text.toString())
    }

    /**
     * Smart route ACTIVE (2 left) -> the home entry shows "2"; a tap reads the offer preferences and opens the destination
     * search to create one. There "Galata" typed letter by letter stays typed (under three letters nothing is listed) and
     * lists the place the map search finds; the clear button empties the field and the list once.
     */
    @Test
    fun smartRouteEntryOpensTheDestinationSearch() {
        val home = home()
        val binding = home.binding as HomeBinding
        assertTrue(driver.waitUntil { binding.layoutRouteSelection.isShown })
        assertEquals("2", binding.textRouteSelectionCount.text.toString())
        val main = home.requireActivity()
        val before = backend.requests().count { it == "GET trips/offer-preferences" }
        tap(binding.layoutRouteSelection)
        val search = driver.waitFor { fragments(main).firstOrNull { it.tag == "MAP_SEARCH_QUERY" && it.isResumed } }
        assertTrue(search is app.hilt2.SearchQueryFragment && search.requireArguments().getBoolean("CREATE_ROUTE"))
        assertEquals(before + 1, backend.requests().count { it == "GET trips/offer-preferences" })

        val field = (search as app.hilt2.SearchQueryFragment).binding.searchBinding.toolbar.binding.mInputField
        val places = search.binding.recyclerView.adapter as app.hilt2.SearchQueryAdapter
        "Galata".forEach {
            field.append(it.toString())
            driver.settle()
            if (field.length() < 3) assertTrue(places.currentList.isEmpty())
        }
        assertEquals("Galata", field.text.toString())
        assertTrue(driver.waitUntil { places.currentList.map { it.title } == listOf("Galata Tower") })
        driver.waitUntil(1000) { false } // the searches of the shorter queries answered too
        search.binding.searchBinding.toolbar.binding.mClearButton.performClick()
        driver.settle()
        assertEquals("", field.text.toString())
        assertTrue(driver.waitUntil { places.currentList.isEmpty() })
    }

    /**
     * A smart route in use -> the entry opens the route selection on its destination (map stand-in), not the search; a
     * search typed there opens the map pick, whose button hands its point and name back to the route screen.
     */
    @Test
    fun smartRouteInUseOpensItsRouteWhereASearchOpensTheMapPick() {
        backend.startSmartRoute(41.0422, 29.0083, "Besiktas Pier")
        val home = home()
        val main = home.requireActivity()
        tap((home.binding as HomeBinding).layoutRouteSelection)
        val route = driver.waitFor { fragments(main).firstOrNull { it.tag == "ROUTE_SELECTION" && it.isResumed } }
        assertTrue(route is app.routeselect.RouteSelectionFragment)
        assertEquals("Besiktas Pier", route.requireArguments().getString("routeSelectionDesc"))
        val at = route.requireArguments().getParcelable<app.location2.LatLon>("routeSelectionLocation")!!
        assertEquals(listOf(41.0422, 29.0083), listOf(at.latitude, at.longitude))
        assertTrue(fragments(main).none { it.tag == "MAP_SEARCH_QUERY" })

        // Typing a place there (3+ letters) opens the map pick around the route's point.
        ((route as app.routeselect.RouteSelectionFragment).binding as app.binding.MapBinding4).mContentLayout.toolbar.binding.mInputField.setText("Taksim")
        val pick = driver.waitFor { fragments(main).firstOrNull { it.tag == "MAP_SEARCH_RESULT" && it.isResumed } }
        assertTrue(pick is app.mapsearch.MapSearchResultFragment)
        assertEquals("Taksim", pick.requireArguments().getString("searchResultTitle"))
        assertEquals(at, pick.requireArguments().getParcelable<app.location2.LatLon>("searchResultLocation"))

        // Its button hands the point back: the route screen takes it, named by the search.
        tap((pick as app.mapsearch.MapSearchResultFragment).getBinding<app.binding.MapBinding>().button)
        assertTrue(driver.waitUntil { route.isResumed && !pick.isAdded })
        assertEquals("Taksim", (route.binding as app.binding.MapBinding4).mTitleView.text.toString())
        assertEquals(at, route.viewModel.selectedLocation)
    }

    /** Soft-POS not offered (profile CLOSED): the button asks the backend nothing and hides (PosIsNotVisible). */
    @Test
    fun softPosNotOfferedAsksNothingAndHidesTheButton() {
        val home = home()
        val button = (home.binding as HomeBinding).button
        tap(button)
        driver.waitUntil(1500) { false }
        assertTrue(backend.requests().none { it.startsWith("GET bitaksipos") })
        assertEquals(View.GONE, button.visibility)
        assertTrue(fragments(home.requireActivity()).none { it is PelneLinRegistrationFragment })
    }

    /** An agreement without an id accepted on home -> an OTP to the driver's phone; the code verified -> POST bitaksipos/apply. */
    @Test
    fun verifyingThePhoneAfterTheHomeAgreementAppliesForTheSoftPos() {
        backend.agreementWithoutId()
        val main = driver.login(termsAccepted = false).also { driver.waitUntil(2000) { false } }
        val page = driver.waitFor { fragments(main).filterIsInstance<app.agreement.AgreementWebViewFragment>().firstOrNull { it.isResumed } }
        driver.views(page.requireView()).filterIsInstance<android.widget.CheckBox>().forEach { it.isChecked = true }
        page.binding.noButton.performClick()
        val otp = driver.waitFor { fragments(main).filterIsInstance<otpvalidation.OtpValidationFragment>().firstOrNull { it.isResumed } }
        val boxes = driver.views(otp.binding.otpCodeIndexLayout).filterIsInstance<android.widget.EditText>()
        backend.lastOtp().forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        tap(otp.binding.validateOtpButton)
        assertTrue(backend.requests().toString(), driver.waitUntil { "POST bitaksipos/apply" in backend.requests() })
    }

    /** On the route's map the driver drags to another point -> GET reverse-geocoding of it; its address becomes the title. */
    @Test
    fun movingTheRouteMapPicksThePointAndNamesItsAddress() {
        backend.startSmartRoute(41.0422, 29.0083, "Besiktas Pier")
        val home = home()
        val main = home.requireActivity()
        tap((home.binding as HomeBinding).layoutRouteSelection)
        val route = driver.waitFor { fragments(main).filterIsInstance<app.routeselect.RouteSelectionFragment>().firstOrNull { it.isResumed } }
        val map = (route.binding as app.binding.MapBinding4)
        assertEquals("Besiktas Pier", map.mTitleView.text.toString()) // its own point needs no lookup
        assertTrue(backend.requests().none { it.startsWith("GET reverse-geocoding") })
        map.mMapView.map.move(com.yandex.mapkit.map.CameraPosition(com.yandex.mapkit.geometry.Point(41.045, 29.01), 15f, 0f, 0f))
        assertTrue(backend.requests().toString(), driver.waitUntil { map.mTitleView.text.toString() == "41.04500, 29.01000" })
        assertTrue("GET reverse-geocoding" in backend.requests())
        assertEquals(listOf(41.045, 29.01), route.viewModel.selectedLocation!!.let { listOf(it.latitude, it.longitude) })
    }

    /** Deep link achievement?degreeId=2: the popup names degree 2 of the options; "loyalty" opens the loyalty link. */
    @Test
    fun loyaltyAchievementPopupNamesTheReachedDegree() {
        home()
        val screen = driver.route("achievement?degreeId=2")
        val dialog = driver.waitFor { fragments(screen).filterIsInstance<app.loyalty2.LoyaltyDegreeAchievementDialog>().firstOrNull { it.isResumed } }
        assertEquals("Silver", dialog.getViewBinding().loyaltyLevelTv.text.toString())
        tap(dialog.getViewBinding().loyaltyButton)
        assertEquals("sampleapp-driver://app/loyalty", shadowOf(screen).nextStartedActivity?.dataString)
        assertTrue(driver.waitUntil { !dialog.isAdded })
    }
}


/** Shared steps: the stand-in, the driver logged in on the home tab, taps and Compose texts. */
abstract class HomeJobs {
    protected val backend = DriverBackend().apply { start() }
    protected val driver = AppDriver(backend)

    @After
    fun stop() {
        PlayServicesPresent.present = false
        backend.stop()
    }

    /** Logged in on the home tab; [atLogin] runs on the login form (after the splash read the remote config). */
    protected fun home(atLogin: () -> Unit = {}): HomeFragment {
        ShadowSettings.setCanDrawOverlays(true)
        val main = driver.login { if (it is LoginActivity) atLogin() }
        driver.waitUntil(2000) { false }
        return driver.waitFor { fragments(main).filterIsInstance<HomeFragment>().singleOrNull() }
    }

    protected fun options() = ((driver.app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di2.AppComponent).options.get()

    /** A tap as the driver makes it: a while after the last one (the app drops taps within a second of another). */
    protected fun tap(view: View) {
        driver.pass(2000)
        view.performClick()
        driver.settle()
    }

    protected fun clickCompose(main: Activity, text: String) {
        val node = driver.composeNodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val clickable = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }
}

/** The soft-POS from home, on an NFC phone with Play services (own sandbox: the Play services shadow stays here). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class, PlayServicesPresent::class, services.FusedFromLocationManager::class],
    instrumentedPackages = [CrashlyticsBuildId.PACKAGE, PlayServicesPresent.PACKAGE, services.FusedFromLocationManager.PACKAGE])
class HomeSoftPosTest : HomeJobs() {
    /**
     * Profile offers the soft-POS, bitaksipos/status CLOSED -> its home button opens the application form; terms + apply ->
     * POST apply, PUT activation, the activated screen. Now usable, the same button opens the card payment from home.
     */
    @Test
    fun softPosRegistrationFromHomeThenItsButtonOpensTheCardPayment() {
        // An NFC phone with Play services: the soft-POS is offered only there.
        shadowOf(driver.app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        backend.offerPos()
        val home = home()
        PlayServicesPresent.present = true
        val main = home.requireActivity()
        val button = (home.binding as HomeBinding).button
        tap(button)
        val form = driver.waitFor { fragments(main).filterIsInstance<PelneLinRegistrationFragment>().firstOrNull { it.isResumed } }
        assertTrue(backend.requests().toString(), driver.waitUntil { "GET bitaksipos/applications/pages" in backend.requests() })
        assertTrue("GET bitaksipos/status" in backend.requests())
        val formBinding = form.binding as ListLayoutBaseBinding
        formBinding.checkBox.isChecked = true
        formBinding.addButton.performClick()
        assertTrue(backend.requests().toString(), driver.waitUntil {
            backend.requests().containsAll(listOf("POST bitaksipos/apply", "PUT bitaksipos/applications/activation")) })
        val activated = driver.waitFor { fragments(main).filterIsInstance<ui.pelnelin.activated.PelneLinActivatedFragment>().firstOrNull { it.isResumed } }
        // The activated info: the completed page's texts; the POS app not installed yet, its button opens the store page.
        assertTrue(driver.waitUntil { activated.binding.actionButton.text.toString() == "Download" })
        assertEquals(listOf("Application received", "Next"), listOf(activated.binding.headerText.text.toString(), activated.binding.subtitleText.text.toString()))
        activated.binding.actionButton.performClick()
        assertEquals("market://details?id=com.daltarix.pelnelin", shadowOf(main).nextStartedActivity.dataString)

        // Back on home, the POS app installed: the button opens the card payment (CallbackHandler case 2).
        form.requireActivity().onBackPressedDispatcher.onBackPressed()
        driver.settle()
        shadowOf(driver.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.daltarix.pelnelin"; applicationInfo = ApplicationInfo().apply { packageName = "com.daltarix.pelnelin" } })
        tap(button)
        val payment = driver.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(PelneLinPaymentActivity::class.java.name, payment.component!!.className)
        assertEquals(PaymentSourceType.HOME, payment.getSerializableExtra("page_source"))
    }

    /**
     * Soft-POS in use: home's button -> the card payment; each time an amount typed (kuruş), pay and the amount popup's
     * yes start the payment (payments/init) and open the POS app. The payment sends the last location, which Play
     * services give (here their stand-in, FusedFromLocationManager: the fused client never answers on the JVM).
     */
    @Test
    fun everyYesOnTheAmountPopupStartsTheCardPayment() {
        shadowOf(driver.app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(driver.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.daltarix.pelnelin"; applicationInfo = ApplicationInfo().apply { packageName = "com.daltarix.pelnelin" } })
        backend.enablePos()
        val home = home()
        PlayServicesPresent.present = true
        for ((n, amount) in listOf("23750", "9900").withIndex()) {
            tap((home.binding as HomeBinding).button)
            val pay = driver.open(driver.waitFor { shadowOf(home.requireActivity()).nextStartedActivity }) as PelneLinPaymentActivity
            pay.binding.inputField.setText(amount)
            assertTrue(driver.waitUntil { pay.binding.buttonEndTripGetPayment.isEnabled })
            tap(pay.binding.buttonEndTripGetPayment)
            tap(driver.waitFor { driver.views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
                .filterIsInstance<android.widget.Button>().firstOrNull { it.text.startsWith("Positive") && it.isShown } })
            assertTrue(driver.waitUntil { backend.requests().count { it == "POST bitaksipos/payments/init" } == n + 1 })
            assertTrue(driver.waitUntil { shadowOf(pay).nextStartedActivity?.dataString?.startsWith("https://provisionpay.page.link/") == true })
            driver.close(pay)
        }
    }
}

/** The phone has Google Play services (the soft-POS is offered only there); Robolectric's package manager has none. */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability")
class PlayServicesPresent {
    companion object {
        const val PACKAGE = "com.google.android.gms.common.GoogleApiAvailability"
        /** Off: the library answers (the start runs as before). */
        var present = false
    }

    @org.robolectric.annotation.RealObject
    private lateinit var real: com.google.android.gms.common.GoogleApiAvailability

    /** 0 is SUCCESS. */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int =
        if (present) 0 else org.robolectric.util.reflector.Reflector.reflector(Direct::class.java, real).isGooglePlayServicesAvailable(context, minVersion)

    @org.robolectric.util.reflector.ForType(com.google.android.gms.common.GoogleApiAvailability::class)
    interface Direct {
        @org.robolectric.util.reflector.Direct
        fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int
    }
}
