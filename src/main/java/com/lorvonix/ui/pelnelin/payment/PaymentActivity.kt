/*
 * Runs the payment amount screen. On setup it focuses the amount field and shows the keyboard,
 * wires the end-trip button and seeds the view model's availability flag from the launch extras.
 * observeViewModel then keeps toll rows, the commission panel and the keyboard in step with view
 * model streams. A broadcast receiver, registered in onCreate and unregistered in onDestroy, logs
 * payment state events to analytics. onNewIntent carries the earlier extras into each new intent
 * so that later reads of availability and page source still find them.
 */
package com.lorvonix.ui.pelnelin.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.picker.BottomSheetFactory
import com.lorvonix.R
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import help.Injectable
import databinding.ActivityPaymentBinding
import databinding.ItemEndTripTollBinding
import extensions.clicked
import extensions.formattedPrice
import extensions.orFalse
import extensions.posVersionCode
import extensions.safeInt
import javax.inject.Inject
import app.home.viewmodel.EventObserver
import input.InputMethodProvider
import ui.BaseActivity
import app.endtrip.EndTripClickListener
import ui.TollRemoveClickListener

@Injectable
class PaymentActivity : BaseActivity<PaymentViewModel, ActivityPaymentBinding>() {

    /**
     * The viewModels delegate creates the view model lazily on first access, and viewModel() is
     * the only reader of it.
     */
    private val viewModelProvider: Lazy<PaymentViewModel> = viewModels()

    @Inject
    lateinit var bottomSheetFactory: BottomSheetFactory
    @Inject
    lateinit var inputMethodProvider: InputMethodProvider

    override fun viewModel(): PaymentViewModel = viewModelProvider.value

    override fun layoutId() = R.layout.activity_payment

    override fun setupViews() {
        // The keyboard opens for a null intent and for any launch except a VIEW action carrying
        // data, so a link-style launch leaves the keyboard closed.
        intent?.let {
            if (it.data == null || it.action != Intent.ACTION_VIEW) {
                showKeyboard()
            }
        } ?: run { showKeyboard() }

        binding.buttonEndTripGetPayment.clicked(EndTripClickListener(this))
        // Defaults to false when the extras or the availability key are missing.
        viewModel().paymentState.setAvailable(
            intent.extras?.getBoolean(KEY_IS_AVAILABLE, false) ?: false
        )
    }

    private fun showKeyboard() {
        // Puts the cursor after any text already typed before opening the keyboard.
        binding.editTextAmount.run {
            requestFocus()
            setSelection(text?.length.safeInt())
            inputMethodProvider.showKeyboard(this)
        }
    }

    override fun onBackPressed() {
        inputMethodProvider.hideKeyboard(binding.editTextAmount)
        // The as? cast yields null for a missing extra or one of another type, so availability is
        // pushed to the trip manager only for a HOME source.
        if (intent.getSerializableExtra(KEY_PAGE_SOURCE) as? PaymentSourceType == PaymentSourceType.HOME) {
            viewModel().tripManager.updateAvailability(viewModel().paymentState.isAvailable().orFalse())
        }
        super.onBackPressed()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each state holder receives the activity so it can observe with this lifecycle, and the
        // tunnel tolls also get the bottom sheet factory.
        viewModel().successState.bind(this)
        viewModel().bridgeTolls.bind(this)
        viewModel().errorState.bind(this)
        viewModel().tunnelTolls.bind(this, bottomSheetFactory)

        // A true loading event opens the keyboard and a false one closes it.
        viewModel().isLoadingData.observe(this, EventObserver<Boolean> {
            if (it) {
                showKeyboard()
            } else {
                inputMethodProvider.hideKeyboard(binding.editTextAmount)
            }
        })

        viewModel().selectedTollRoadData.observe(this, EventObserver<TollRoadDTO> {
            // The row is inflated with attachToRoot false and then added explicitly, so each
            // selected toll appends one row at the end of layoutTolls.
            with(
                ItemEndTripTollBinding.inflate(
                    this@PaymentActivity.layoutInflater,
                    binding.layoutTolls,
                    false
                )
            ) {
                binding.layoutTolls.addView(this.root)
                setName(it.name)
                setPrice(it.price.formattedPrice(false))
                // The remove listener gets this exact toll, so removal can identify which row to
                // drop.
                imageTollRemove.clicked(TollRemoveClickListener(this@PaymentActivity, it))
            }
        })

        viewModel().commissionData.observe(this) {
            with(binding.commissionLayout) {
                // Null data or an amount of zero or less hides the panel, for example an amount of
                // 0.
                root.isVisible = it != null && it.amount > 0
                setCommission(it?.commissionText)
            }
        }

        viewModel().isProcessingData.observe(this) {
            // Only a hidden commission layout follows the processing state.
            if (!binding.commissionLayout.root.isVisible) {
                // A panel that was already visible stays visible when processing ends, while a
                // hidden one shows during processing and hides again afterwards.
                binding.commissionLayout.root.isVisible = it
            }

            binding.commissionLayout.setIsLoading(it)
            if (it) {
                binding.commissionLayout.loadingView.startLoading()
                // isInvisible keeps the fee text's space while the spinner runs, so the layout
                // does not jump.
                binding.commissionLayout.textViewTollFee.isInvisible = true
            } else {
                binding.commissionLayout.loadingView.stopLoading()
                binding.commissionLayout.textViewTollFee.isInvisible = false
            }
        }

        viewModel().tollCountData.observe(this, EventObserver<Int> {
            // The event value is used as a child index, so it must match the order in which rows
            // were appended.
            binding.layoutTolls.removeViewAt(it)
        })
    }

    // Reports payment state events broadcast by the PelneLin app.
    private val eventReceiver = object : BroadcastReceiver() {
        // An event is logged only when it has the expected action and both a non-empty event type
        // and a non-empty session token, and the POS version code is sent as a string.
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only broadcasts with the PelneLin action are handled.
            if (intent != null && intent.action == SOFT_POS_BROADCAST_ACTION) {
                val eventType = intent.getStringExtra(KEY_EVENT_TYPE)
                val token = intent.getStringExtra(KEY_PAYMENT_SESSION_TOKEN)
                if (!eventType.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    val posVersion = this@PaymentActivity.posVersionCode()
                    viewModel().analytics.logEvent("POSPaymentState", mapOf(
                        "eventCode" to eventType,
                        "sessionToken" to token,
                        "posVersion" to posVersion.toString()
                    ))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister call in onDestroy and covers the whole
        // activity lifetime.
        registerReceiver(eventReceiver, IntentFilter(SOFT_POS_BROADCAST_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(eventReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // putExtras overwrites matching keys, so on a clash the earlier intent's value wins, for
        // example an is_available from the first launch.
        intent?.let { newIntent ->
            this@PaymentActivity.intent.extras?.let { pastExtras ->
                newIntent.putExtras(pastExtras)
            }
            setIntent(newIntent)
        }
    }

    /**
     * Extra keys for the launch intent and for the broadcast payload, plus the action the receiver
     * filters on.
     */
    companion object {
        private const val KEY_IS_AVAILABLE = "is_available"
        private const val KEY_PAGE_SOURCE = "page_source"
        private const val SOFT_POS_BROADCAST_ACTION = "com.daltarix.pelnelin"
        private const val KEY_EVENT_TYPE = "EventType"
        private const val KEY_PAYMENT_SESSION_TOKEN = "PaymentSessionToken"
    }
}
