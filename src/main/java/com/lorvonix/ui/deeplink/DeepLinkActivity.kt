/*
 * Receives deep link intents and sends each one to its screen. The route arrives either ready-made
 * as the "route" extra or is parsed from the intent's URI, and route() then takes one of three
 * paths. Most routes build a fragment that is shown in the host container, a few hand off to
 * MainActivity or MapActivity and finish, and anything unmatched is opened as a plain view intent.
 * The route's bundle is changed in place with extra flags and then passed to the target, and
 * targets that are a BaseFragment2 or BaseBottomSheetDialog finish this activity when they close.
 */
package com.lorvonix.ui.deeplink

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import app.deeplink.BaseActivity
import app.deeplink.DeepLinkBackCallback
import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkViewModel
import app.extensions.isTrue
import app.help.faq.FaqFragment
import app.preferences.LocalStorage
import app.screen.RevenueFragment
import app.agreement.AgreementWebViewFragment
import app.dispatch.FeedbacksFragment
import app.hilt.ProfileFragment
import app.hilt.fragment.PreferencesFragment
import app.loyalty2.LoyaltyDegreeAchievementDialog
import app.loyalty2.LoyaltyFragment
import app.ui.base2.CommunicationPrefsFragment
import app.ui.callbacks.ChatFragment
import app.ui.common2.PelneLinRevenueFragment
import app.ui.login.SuggestDriverFragment
import announcement.AnnouncementListFragment
import com.lorvonix.R
import com.lorvonix.ui.main.MainActivity
import com.lorvonix.ui.maps.map.MapActivity
import dialog.sheet.BaseBottomSheetDialog
import dialog.sheet.BaseFragment2
import legalinfo.LegalInfoFragment
import help.HelpFragment
import ui.base2.AppEntryPoint
import ui.base2.PaymentNavigator
import ui.help.policies.PoliciesFragment
import ui.pelnelin.posresult.PelneLinResultFragment
import navigation2.FragmentContainer
import navigation2.FragmentNavigator
import app.account.changepassword.ChangePasswordFragment
import webview.WebViewFragment
import javax.inject.Inject

@AppEntryPoint
@FragmentContainer(containerId = R.id.host_container)
class DeepLinkActivity : BaseActivity() {

    /**
     * Read only for the "previous_state" flag, which is copied into the route extras as
     * "is_available".
     */
    @Inject lateinit var localStorage: LocalStorage
    
    private val viewModel by viewModels<DeepLinkViewModel>()
    override val layoutResId: Int get() = R.layout.activity_deep_link
    val backHandlerEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.eventBinder().bind(this)
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, DeepLinkBackCallback(this, backHandlerEnabled))

        // Routing only on first creation keeps a recreated activity from routing the same intent
        // again and stacking a second copy of its fragment.
        if (savedInstanceState == null) routeIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        routeIntent(intent ?: getIntent())
    }

    /** Routes the intent to its deep link target, or opens its data when no route matches. */
    fun routeIntent(intent: Intent) {
        // The "argIsPdf" flag only matters when no route matches, where it forces a PDF type on
        // the opened URI.
        val isPdf = intent.getBooleanExtra("argIsPdf", false)
        // A DeepLinkData in the "route" extra, as put there by DeepLinkIntentFactory's back stack,
        // wins over parsing the intent's URI; if both yield nothing, the intent is handled as
        // unrouted.
        val deepLinkData = intent.getParcelableExtra<Parcelable>("route") as? DeepLinkData
            ?: DeepLinkIntentFactory.DeepLinkParser.parseRoute(intent)
            ?: run { handleUnroutedIntent(intent, isPdf); return }

        route(deepLinkData, intent, isPdf)
    }

    private fun route(deepLinkData: DeepLinkData, intent: Intent, isPdf: Boolean) {
        val extras = deepLinkData.bundle
        
        // Branches that yield a fragment or dialog fall through to the apply block below, while
        // branches that open another activity, or show their own fragment, return early and skip
        // it.
        when (deepLinkData.deeplinkType) {
            DeepLinkRoute.MAP -> {
                // A missing extras bundle counts as empty, so an absent "in_app_routing" flag
                // reads as false and finishAfterOpening as true.
                val finishAfterOpening = !(getIntent().extras ?: Bundle()).getBoolean("in_app_routing")
                startActivity(Intent(this, MapActivity::class.java).apply {
                    putExtras(extras)
                })
                if (finishAfterOpening) {
                    finish()
                }
                finish()
                return
            }

            DeepLinkRoute.VOID_PAYMENT -> {
                // This early return skips the apply block, so this fragment gets no close callback
                // and no navigation key of its own.
                extras.putBoolean("is_available", localStorage.getBoolean("previous_state").isTrue())
                extras.putBoolean("is_void_payment", true)
                showFragment(PelneLinResultFragment(), "SOFT_POS_RESULT", extras)
                return
            }

            // Both receipt routes reuse the result fragment without the "is_void_payment" flag
            // that the void route sets.
            DeepLinkRoute.RECEIPT_PAYMENT, DeepLinkRoute.TRIP_RECEIPT_PAYMENT -> PelneLinResultFragment()
            DeepLinkRoute.CHAT -> ChatFragment()
            DeepLinkRoute.CAMPAIGN -> {
                // Tab 3 is passed together with the campaignId query value, which is null when the
                // link had none.
                startMainActivity(3, extras.getString("campaignId"))
                finish()
                return
            }

            DeepLinkRoute.PROFILE -> ProfileFragment()
            DeepLinkRoute.CHANGE_PASSWORD -> ChangePasswordFragment()
            DeepLinkRoute.PREFERENCES -> PreferencesFragment()
            DeepLinkRoute.COMMUNICATION -> CommunicationPrefsFragment()
            DeepLinkRoute.ANNOUNCEMENT -> AnnouncementListFragment()
            DeepLinkRoute.SUBSCRIPTION -> {
                startMainActivity(2)
                finish()
                return
            }

            DeepLinkRoute.MENU -> {
                startMainActivity(4)
                finish()
                return
            }

            DeepLinkRoute.HOME -> {
                startMainActivity()
                finish()
                return
            }

            DeepLinkRoute.WEBVIEW -> WebViewFragment()
            DeepLinkRoute.AGREEMENT -> AgreementWebViewFragment()
            DeepLinkRoute.HELP -> HelpFragment()
            DeepLinkRoute.REVENUE -> RevenueFragment()
            DeepLinkRoute.MONTHLY_SUMMARY -> {
                startMainActivity(1, openMonthlySummary = true)
                finish()
                return
            }

            DeepLinkRoute.LOYALTY -> LoyaltyFragment()
            DeepLinkRoute.POS_REVENUE -> PelneLinRevenueFragment()
            DeepLinkRoute.FEEDBACKS -> FeedbacksFragment()
            DeepLinkRoute.DALTARIX_RULES -> PoliciesFragment()
            DeepLinkRoute.FAQS -> FaqFragment()
            DeepLinkRoute.LEGAL -> LegalInfoFragment()
            DeepLinkRoute.SUGGEST_DRIVER -> SuggestDriverFragment()
            DeepLinkRoute.LOYALTY_ACHIEVEMENT -> LoyaltyDegreeAchievementDialog()
            
            else -> {
                handleUnroutedIntent(intent, isPdf)
                return
            }
        }.apply {
            extras.putBoolean("is_available", localStorage.getBoolean("previous_state").isTrue())
            
            when (this) {
                is BaseFragment2 -> {
                    // Closing the target also closes this activity, so no empty host is left on
                    // the back stack.
                    this.closeCallback = { finish() }
                }
                is BaseBottomSheetDialog -> {
                    this.dismissCallback = { finish() }
                }
            }

            showFragment(
                this@apply,
                (this as? FragmentNavigator.NavigationKeyProvider)?.getKey()
                    ?: "${javaClass.name}-${arguments?.let { args -> args.keySet().joinToString("-") { key -> "$key=${args.get(key)}" } }.orEmpty()}",
                extras
            )
        }
    }

    fun handleUnroutedIntent(intent: Intent, isPdf: Boolean) {
        // Intents without data open nothing and only reach the finish check below.
        intent.data?.let { u ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, u).apply {
                    // setDataAndType sets both fields in one call, because setting the type on its
                    // own would clear the URI.
                    if (isPdf) setDataAndType(u, "application/pdf")
                })
            } catch (e: Exception) {
                // ignored
            }
        }
        // The activity stays open only when the router reports a fragment already shown.
        if (router.currentFragment() == null) {
            finish()
        }
    }

    fun startMainActivity(
        tab: Int = DEFAULT_TAB,
        campaignId: String? = null,
        openMonthlySummary: Boolean = false
    ) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("selectedTab", tab)
            campaignId?.let { putExtra("campaignId", it) }
            putExtra("openMonthlySummary", openMonthlySummary)
            // setFlags replaces every flag on the intent with no-animation alone.
            setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        })
        finish()
    }

    private companion object {
        /**
         * HOME uses this default, so it opens MainActivity with "selectedTab" 0.
         */
        const val DEFAULT_TAB = 0
    }
}
