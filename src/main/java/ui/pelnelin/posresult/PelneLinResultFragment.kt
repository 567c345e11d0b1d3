/*
 * Turns an encrypted payment terminal result from saved state into a shown transaction outcome,
 * and drives navigation from the view model's events. setupViews reads "data" and the session
 * token, then Base64-decodes, AES/CBC-decrypts and parses the payload as a TransactionResponse. It
 * logs analytics, picks a TransactionResult for the view model and clears stored session values.
 * bindObservers maps each PelneLinResultEvent to an activity start or finish. onPause reads
 * isNavigate to tell a requested exit from an abandoned screen.
 */
package ui.pelnelin.posresult

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import ui.base2.ViewModelFragment
import app.binding.ComposeViewBinding
import app.extensions.formatLira
import app.extensions.getAppVersionCode
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.putIfNotNull
import app.extensions.unboxDoubleOrZero
import com.lorvonix.R
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.response.TransactionResponse
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import com.lorvonix.ui.trip.TripActivity
import kotlinx.coroutines.launch
import model.code.StatusCode
import ui.theme.AppTheme
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class PelneLinResultFragment : ViewModelFragment<PelneLinResultViewModel, ComposeViewBinding>() {
    /**
     * Set when any navigation event arrives, so that onPause skips restoring trip state and
     * finishing when the view model asked for the exit.
     */
    private var isNavigate = false
    override val viewModel by viewModels<PelneLinResultViewModel>()
    val screenTag: String
        get() = "SOFT_POS_RESULT"
    /**
     * The property getter would otherwise compile to getLayoutId() and clash with the overridden
     * method below.
     */
    @get:JvmName("layoutIdValue")
    val layoutId: Int
        get() = R.layout.fragment_soft_pos_result

    override fun getLayoutId(): Int = layoutId

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        with(binding.composeView) {
            setContent {
                AppTheme {
                    PelneLinResultScreen(viewModel = viewModel)
                }
            }
        }
        return binding.root
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.pelneLinHelper().attach(activity)
        // Back presses call returnHome on the view model instead of the default pop. Tying the
        // callback to viewLifecycleOwner removes it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.returnHome()
                }
            }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED, and collection
            // restarts on each start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEventsFlow.collect {
                    // Set before handling, so the onPause that the finish() calls below trigger
                    // sees a deliberate exit.
                    isNavigate = true
                    when (it) {
                        is PelneLinResultEvent.OpenPaymentEvent -> {
                            activity?.let { currentActivity ->
                                currentActivity.startActivity(
                                    Intent(
                                        currentActivity,
                                        PelneLinPaymentActivity::class.java
                                    ),
                                    null
                                )
                            }
                            // Finishing after the start removes the result screen from the back
                            // stack.
                            activity?.finish()
                        }
                        is PelneLinResultEvent.FinishEvent -> {
                            activity?.finish()
                        }
                        is PelneLinResultEvent.ReturnToTrip -> {
                            activity?.let { currentActivity ->
                                currentActivity.startActivity(
                                    Intent(
                                        currentActivity,
                                        TripActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "endPelneLinPayment",
                                            it.endPelneLinState
                                        )
                                    },
                                    null
                                )
                                currentActivity.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupViews(view: View) {
        val transactionId = requireActivity().getAppVersionCode()
        // Loading stays shown until showContent at the end, and each early return below hands over
        // to handleInvalidResult instead.
        viewModel.showLoading()
        viewModel.transactionId = transactionId

        // A missing "data" entry or session token ends setup at once, so none of the analytics,
        // result or storage-clearing steps below run.
        val data = viewModel.savedStateHandle.get<String>("data") ?: run {
            viewModel.handleInvalidResult()
            return
        }
        val sessionToken = viewModel.sessionToken ?: run {
            viewModel.handleInvalidResult()
            return
        }

        // Any exception from decoding, cipher setup, decryption or JSON parsing becomes null. A
        // null parse result also routes to handleInvalidResult.
        val transaction = try {
            val decodedData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Base64.getDecoder().decode(data)
                else android.util.Base64.decode(data, android.util.Base64.DEFAULT)

            // The session token is used as the IV of the AES/CBC payload
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val keySpec = SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8), "AES/CBC/PKCS5PADDING")
            // AES/CBC needs a 16-byte IV. A session token whose UTF-8 bytes have another length
            // makes init throw, and the catch below handles it.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(sessionToken.toByteArray(Charsets.UTF_8)))
            val decryptedData = String(cipher.doFinal(decodedData), Charsets.UTF_8)
            GsonProvider.gson.fromJson(decryptedData, TransactionResponse::class.java)
        } catch (e: Exception) {
            null
        } ?: run {
            viewModel.handleInvalidResult()
            return
        }
        // A void flag in saved state overrides the source type the view model held, which steers
        // result selection to the VOID branch.
        val isVoidPayment = viewModel.savedStateHandle.get<Boolean>("is_void_payment")
        if (isVoidPayment.isTrue()) {
            viewModel.currentSourceType = PaymentSourceType.VOID
        }
        val isSuccessful = transaction.transactionSuccess?.receipt?.approved.isTrue()
        val responseCode = transaction.transactionSuccess?.responseCodeValue
        // "00", "05" and "51" map to named StatusCode values. Any other string becomes UnknownCode
        // with that string, and a null code becomes UnknownCode("-1").
        val code = when (responseCode) {
            "00" -> StatusCode.ErrorCode00
            "05" -> StatusCode.ErrorCode05
            "51" -> StatusCode.ErrorCode51
            else -> StatusCode.UnknownCode(responseCode ?: "-1")
        }
        val message = transaction.transactionFailed?.resultText
        val transactionAmount = transaction.transactionSuccess?.amount
        // Uses the formatted success amount first, then the stored tripAmount, then the raw failed
        // amount. For example, a failed transaction with no tripAmount falls through to
        // transactionFailed.amount.
        val amount =
            transactionAmount?.formatLira(false, true)
                ?: viewModel.localStorage.tripAmount ?: transaction.transactionFailed?.amount

        val tracker = viewModel.pelneLinTracker
        // Runs before tracker.date and tracker.amount are reassigned below, so it logs the values
        // the tracker held from earlier.
        if (viewModel.currentSourceType == PaymentSourceType.PRE_TRIP) {
            tracker.analytics.logEvent(
                "pelnelin_pre_trip_transaction_done",
                mapOf(
                    "amount" to tracker.amount.toString(),
                    "sessionToken" to sessionToken,
                    "date" to tracker.date
                )
            )
        }

        // Taken only from the success amount, so POSPaymentReceived never carries the failed
        // amount.
        val amountValue = transactionAmount.unboxDoubleOrZero()
        tracker.date =
            transaction.transactionSuccess?.transactionDate ?: transaction.transactionFailed?.date.orEmpty()
        tracker.amount = amountValue
        tracker.analytics.logEvent(
            "POSPaymentReceived",
            linkedMapOf(
                "amount" to amountValue.toString(),
                "isSuccessful" to isSuccessful.toString()
            ).also { map ->
                map.putIfNotNull("source", viewModel.currentSourceType?.name)
            }
        )
        // A declined transaction that still has a success block is saved with its status code.
        // Otherwise, non-empty failure text is saved as the cause, and with neither, nothing is
        // saved.
        if (!isSuccessful && transaction.transactionSuccess != null) {
            tracker.saveFailedTransaction(sessionToken, transactionId, code)
        } else if (!isSuccessful && message?.isNotEmpty() == true) {
            tracker.saveFailedTransaction(sessionToken, transactionId, cause = message)
        }
        // Approval wins over every source type, then the VOID source is checked, and only then the
        // failure branch. For example, an approved void yields Success, not Void.
        val result = when {
            isSuccessful -> TransactionResult.Success(
                isEndTripPelneLin = viewModel.currentSourceType == PaymentSourceType.POST_TRIP,
                amount = amount.orEmpty()
            )
            viewModel.currentSourceType == PaymentSourceType.VOID -> {
                // When either check holds, the view model is flagged offline, a void result is
                // requested in the background and Success is still shown. Otherwise Void is shown
                // and the void click is tracked.
                if (transaction.transactionSuccess?.authorizationCode == "000000" || transaction.transactionSuccess?.responseCodeValue != "00") {
                    viewModel.isOffline = true
                    // Launched in viewModelScope, so the call outlives this view and is not
                    // awaited before the result is built.
                    viewModel.viewModelScope.launch {
                        viewModel.getVoidResult()
                    }
                    TransactionResult.Success(
                        isEndTripPelneLin = viewModel.currentSourceType == PaymentSourceType.POST_TRIP,
                        amount = amount.orEmpty()
                    )
                } else {
                    tracker.track("pelneLin_void_button_clicked")
                    TransactionResult.Void(
                        isEndTripPelneLin = viewModel.currentSourceType == PaymentSourceType.POST_TRIP,
                        amount = amount.orEmpty()
                    )
                }
            }
            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.updatePosFailed(sessionToken, data)
                }
                // The messages for codes 05 and 51 take precedence over the failure text, which in
                // turn takes precedence over the default message.
                val description = when {
                    code == StatusCode.ErrorCode05 ->
                        viewModel.resourceProvider.getString(R.string.five_card_error_message)
                    code == StatusCode.ErrorCode51 ->
                        viewModel.resourceProvider.getString(R.string.fifteen_card_error_message)
                    message != null -> message
                    else -> viewModel.resourceProvider.getString(R.string.default_card_error_message)
                }
                TransactionResult.Fail(
                    isEndTripPelneLin = viewModel.currentSourceType == PaymentSourceType.POST_TRIP,
                    cause = description, amount = amount.orEmpty()
                )
            }
        }
        // The result goes to the view model asynchronously, while showContent runs right away.
        viewModel.viewModelScope.launch {
            viewModel.getPosResponse(result)
        }
        viewModel.showContent()
        // The trip fee is kept only for POST_TRIP. The session, page source and transaction ref
        // are cleared for every parsed result.
        if (viewModel.currentSourceType != PaymentSourceType.POST_TRIP) {
            viewModel.localStorage.clearTripFee()
        }
        viewModel.localStorage.clearPosSession()
        viewModel.localStorage.clearPelneLinPageSource()
        viewModel.localStorage.clearTransactionRef()
    }

    override fun onPause() {
        // Leaving with neither a navigation event nor an opened payment link finishes the
        // activity. When the flow started from HOME, it first restores the saved previous_state
        // trip flag.
        if (!isNavigate && !viewModel.paymentLinkOpened) {
            if (viewModel.initialSourceType == PaymentSourceType.HOME) {
                viewModel.tripManager.updateTripState(
                    viewModel.localStorage.getBoolean("previous_state").isTrue())
            }
            activity?.finish()
        }
        super.onPause()
    }
}
