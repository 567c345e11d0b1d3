/*
 * Runs the payment form screen: it binds the view model's dispatcher to the layout, wires clicks
 * and view model streams to small callback objects, and logs payment state broadcasts to
 * analytics. The view model's storage links opening and leaving the screen. initialize saves the
 * launch intent's "is_available" flag under "previous_state", and onBackPressed writes that flag
 * back through availabilityUpdater, but only when the page source is HOME. The broadcast receiver
 * is registered in onCreate and unregistered in onDestroy. onNewIntent carries the old extras
 * forward, so the page source and flag survive a relaunch.
 */
package com.lorvonix.ui.pelnelin.payment

import actions.ExtraFeeClickAction
import app.callbacks.ActionHandler as PaymentClickAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import annotations.ActivityMarker
import app.binding.ScreenLayoutBinding
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectView
import com.lorvonix.R
import com.lorvonix.domain.model.PaymentSourceType
import compat.ReceiverCompat
import events.EventObserver
import app.extensions.getAppVersionCode
import app.extensions.isTrue
import extensions.orZero
import app.extensions.setOnSingleClickListener
import mirinia.FragmentActionCallback
import handlers.LoadingEventHandler
import mirinia.SwitchingHandler
import mirinia.ViewUpdater
import input.InputMethodProvider
import intents.getPageSource
import observers.ProcessingStateHandler
import app.pelnelin.callbacks.InjectableActivity
import app.pelnelin.callbacks.ObservedValueHandler
import app.pelnelin.callbacks.PelneLinCallback
import app.pelnelin.callbacks.PelneLinClickListener
import app.pelnelin.callbacks.PelneLinPaymentViewModel
import app.pelnelin.callbacks.ViewStateHandler
import java.io.Serializable
import javax.inject.Inject

@ActivityMarker
@AppConnectView(enabled = false)
class PelneLinPaymentActivity : InjectableActivity<PelneLinPaymentViewModel, ScreenLayoutBinding>(), AppConnectScreen {
    override fun getViewLabel(): String = getString(R.string.screen_name_soft_pos_payment)

    override val viewModel by viewModels<PelneLinPaymentViewModel>()

    @Inject
    lateinit var inputMethodProvider: InputMethodProvider

    override fun layoutId() = R.layout.layout_payment // the layout CommissionFormBinding (this binding's impl) is mapped to

    override fun initialize() {
        binding.viewModel = viewModel.dispatcher
        val intent = intent
        // The keyboard opens on every launch except an ACTION_VIEW intent that carries a data URI;
        // a null intent, or a VIEW intent with no data, still shows it.
        if (intent == null || intent.data == null || intent.action != Intent.ACTION_VIEW) {
            showSoftKeyboard()
        }
        binding.formLayout.setOnClickListener(PelneLinClickListener(this, 0))
        binding.addExtraFeeContainer.setOnSingleClickListener(ExtraFeeClickAction(this, 2))
        binding.buttonEndTripGetPayment.setOnSingleClickListener(PaymentClickAction(this, 2))
        // A missing extras bundle or a missing key both store false, so onBackPressed always finds
        // a value here.
        viewModel.storage.putBoolean("previous_state", getIntent().extras?.getBoolean("is_available", false) ?: false)
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.notifier.observeOn(this)
        viewModel.overlayManager.observeOn(this)
        viewModel.dialogManager.attach(this)

        // Loading, toll-road and removed-index updates are wrapped in EventObserver; the other
        // streams are observed directly.
        viewModel.loadingEventLive.observe(this, EventObserver(LoadingEventHandler(this, 1)))
        viewModel.commissionResultLive.observe(this, ViewUpdater(this, 1))
        viewModel.commissionTextLive.observe(this, ViewStateHandler(this, 0)::invoke)
        viewModel.totalFeeTextLive.observe(this, ObservedValueHandler(this, 0)::invoke)
        viewModel.processingLive.observe(this, ProcessingStateHandler(this, 3))
        viewModel.paymentEnabledLive.observe(this, FragmentActionCallback(this, 1)::invoke)
        viewModel.tollRoadEventLive.observe(this, EventObserver(SwitchingHandler(this, 3)))
        viewModel.removedIndexEventLive.observe(this, EventObserver(PelneLinCallback(this, 0)))
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the screen closes, so it does not stay open over the
        // previous one.
        binding.inputField.let { inputMethodProvider.hideKeyboard(it) }
        // API 33 and above read the source through the getPageSource helper; older versions use
        // the untyped extra. A value that is not a PaymentSourceType becomes null there, and the
        // restore below is skipped.
        val sourceType: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getPageSource()
        } else {
            intent.getSerializableExtra("page_source") as? PaymentSourceType
        }
        // Restore the availability state saved when the screen was opened
        if (sourceType == PaymentSourceType.HOME) {
            viewModel.availabilityUpdater.update(viewModel.storage.getBooleanOrNull("previous_state").isTrue())
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onReceive checks the same action string again before it reads any extras.
        val eventFilter = IntentFilter("com.daltarix.pelnelin")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, eventReceiver, eventFilter)
        } else {
            registerReceiver(eventReceiver, eventFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(eventReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Intent.putExtras overwrites matching keys, so the old extras win. For example, if
            // the old intent had page_source HOME and the new one has a different source, HOME is
            // kept.
            this.intent.extras?.also { intent.putExtras(it) }
            setIntent(intent)
        }
    }

    fun showSoftKeyboard() {
        binding.inputField.run {
            requestFocus()
            // orZero turns a null text length into 0, so the caret goes to the end of any text, or
            // to position 0 when there is none.
            setSelection(text?.length.orZero())
            inputMethodProvider.showKeyboard(this)
        }
    }

    // Forwards PelneLin payment state broadcasts to analytics
    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("com.daltarix.pelnelin" == intent?.action) {
                val eventCode = intent.getStringExtra("EventType")
                val sessionToken = intent.getStringExtra("PaymentSessionToken")
                // An event is logged only when both extras are present and non-empty; otherwise
                // the broadcast is ignored. The app's version code is sent as a string.
                if (!eventCode.isNullOrEmpty() && !sessionToken.isNullOrEmpty()) viewModel.analytics.logEvent(
                    "POSPaymentState",
                    mapOf(
                        "eventCode" to eventCode,
                        "sessionToken" to sessionToken,
                        "posVersion" to this@PelneLinPaymentActivity.getAppVersionCode().toString()
                    )
                )
            }
        }
    }

    /** The close icon of the form leaves the payment the same way back does. */
    fun onCloseClicked() = onBackPressed()

    companion object {
        const val DEFAULT_STATE = 0
    }
}
