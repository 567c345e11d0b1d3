/*
 * Decodes and decrypts an encrypted point-of-sale transaction response, then turns it into a
 * result screen model plus button actions for the UI to observe. handlePaymentResult drives
 * everything: it Base64-decodes and AES-decrypts the payload, parses it with Gson, clears stored
 * trip and session data, sends analytics, and branches on the payment source and response code.
 * Each branch publishes a ResultUiModel through result and sets primaryAction and secondaryAction
 * to the behaviour of the two buttons. The failure helpers also upload the still-encrypted
 * response through UpdatePosReceiptUseCase. The session token and payment source are read from
 * LocalStorage once, at construction, and shared by every step.
 */
package com.lorvonix.ui.pelnelin.posresult

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.R
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.response.TransactionResponse
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.parammodel.UpdatePosReceiptParameter
import com.lorvonix.domain.usecase.getposreceipt.GetPosReceiptUseCase
import com.lorvonix.domain.usecase.updateposreceipt.UpdatePosReceiptUseCase
import java.security.GeneralSecurityException
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.launch
import jq.TripManager
import app.analytics.EventTracker
import viewmodel.BaseViewModel
import events.Event
import mu.RefreshSessionBlock
import mu.RefreshSessionErrorBlock
import mu.ReceiptAction
import mu.ReceiptDismissAction
import mu.ReturnHomeAction
import mu.ReturnHomeDismissAction
import mu.ReturnEvneVoAction
import mu.ReturnEvneVoDismissAction
import mu.VoidSuccessAction
import mu.VoidSuccessDismissAction
import app.preferences.LocalStorage
import nu.ResponseCode
import nu.ResultUiModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.formatAmount
import rm.formatCurrency
import app.extensions.isTrue
import extensions.launch
import app.extensions.mutableLiveDataOf
import extensions.orZero
import rm.setEvent
import app.resources.ResourceProvider

class ShowPelneLinResultViewModel(
    private val localStorage: LocalStorage,
    override val analytics: EventTracker,
    resourceProvider: ResourceProviderImpl,
    private val tripManager: TripManager,
    private val getPosReceiptUseCase: GetPosReceiptUseCase,
    private val updatePosReceiptUseCase: UpdatePosReceiptUseCase
) : BaseViewModel() {
    /**
     * The injected provider is kept under the app.resources ResourceProvider type, whose getString
     * and getFormattedString build every result text below.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Stays null until handlePaymentResult finishes with a model; when no session token is stored
     * it is never set and the screen closes instead.
     */
    private val mutableResult = mutableLiveDataOf<ResultUiModel?>(null)
    val result: LiveData<ResultUiModel?> = mutableResult

    private val mutableMessage = mutableLiveDataOf<Event<String?>?>(null)
    val message: LiveData<Event<String?>?> = mutableMessage

    private val mutableDismissRequested = mutableLiveDataOf<Event<Boolean?>?>(null)
    val dismissRequested: LiveData<Event<Boolean?>?> = mutableDismissRequested

    private val mutableTripState = mutableLiveDataOf<Event<Boolean?>?>(null)
    val tripState: LiveData<Event<Boolean?>?> = mutableTripState

    /**
     * Holds the click handler for the first result button, replaced by whichever branch of
     * handlePaymentResult runs last; the same holds for mutableSecondaryAction.
     */
    private val mutablePrimaryAction = mutableLiveDataOf<Event<(() -> Unit)?>?>(null)
    val primaryAction: LiveData<Event<(() -> Unit)?>?> = mutablePrimaryAction

    private val mutableSecondaryAction = mutableLiveDataOf<Event<(() -> Unit)?>?>(null)
    val secondaryAction: LiveData<Event<(() -> Unit)?>?> = mutableSecondaryAction

    /**
     * Read once at construction, so later changes in LocalStorage are not seen here; it gates
     * decryption, receipt upload and session refresh, and is also the decryption IV.
     */
    private val sessionToken = localStorage.sessionToken
    /**
     * A var because handlePaymentResult overwrites it with VOID for void operations, and that
     * value persists for the rest of this view model.
     */
    private var paymentSource: PaymentSourceType? = localStorage.paymentSource

    /**
     * Fire-and-forget upload of the encrypted response on viewModelScope; nothing happens without
     * a session token, and the use case result is ignored.
     */
    private fun sendFailedResult(encrpytedTransactionResponse: String) {
        sessionToken?.let {
            this.viewModelScope.launch {
                updatePosReceiptUseCase.execute(
                    UpdatePosReceiptParameter(
                        it, encrpytedTransactionResponse
                    )
                )
            }
        }
    }

    /**
     * Failure layout for payments started from home: it uploads the response, then the first
     * button asks the UI to dismiss and the second restores the trip-active flag from storage
     * before closing. A null header falls back to the generic not-successful text.
     */
    private fun failedWithReturnHome(
        encrpytedTransactionResponse: String, header: String?, message: String?
    ): ResultUiModel {
        sendFailedResult(encrpytedTransactionResponse)

        mutablePrimaryAction.setEvent {
            mutableDismissRequested.setEvent(true)
        }

        mutableSecondaryAction.setEvent {
            tripManager.setTripActive(localStorage.hasTripOngoing.isTrue)
            close()
        }

        return resourceProvider.run {
            ResultUiModel(
                header ?: getString(R.string.payment_not_successful),
                getString(R.string.pelnelin_failed_return_payment_text),
                getString(R.string.pelnelin_return_home_text),
                message,
                R.drawable.ic_fail
            )
        }
    }

    /**
     * Single-button failure used for post-trip payments and for any decryption or decoding error;
     * its only action closes the screen.
     */
    private fun failedWithNotSuccessful(
        encrpytedTransactionResponse: String, header: String?, message: String?
    ): ResultUiModel {
        sendFailedResult(encrpytedTransactionResponse)

        mutablePrimaryAction.setEvent {
            close()
        }

        return resourceProvider.run {
            ResultUiModel(
                R.drawable.ic_fail,
                header ?: getString(R.string.payment_not_successful),
                getString(R.string.pelnelin_failed_return_payment_text),
                message = message
            )
        }
    }

    /**
     * Same shape as failedWithReturnHome, but the second button closes without touching the trip
     * state, and its return text points to the pre-trip step.
     */
    private fun failedWithReturnEvneVo(
        encrpytedTransactionResponse: String, header: String?, message: String?
    ): ResultUiModel {
        sendFailedResult(encrpytedTransactionResponse)

        mutablePrimaryAction.setEvent {
            mutableDismissRequested.setEvent(true)
        }

        mutableSecondaryAction.setEvent {
            close()
        }

        return resourceProvider.run {
            ResultUiModel(
                header ?: getString(R.string.payment_not_successful),
                getString(R.string.pelnelin_failed_return_payment_text),
                getString(R.string.pelnelin_return_pre_trip_text),
                message,
                R.drawable.ic_fail
            )
        }
    }

    /**
     * Void failures skip sendFailedResult, so nothing is uploaded for them; the single button
     * closes.
     */
    private fun voidFailed(message: String?): ResultUiModel {
        mutablePrimaryAction.setEvent {
            close()
        }

        return resourceProvider.run {
            ResultUiModel(
                R.drawable.ic_fail,
                getString(R.string.void_payment_failed),
                getString(R.string.text_ok),
                message = message
            )
        }
    }

    /**
     * Entry point for a payment or void result; posVersion is used only in error analytics.
     * responseCode and errorMessage are outer vars because handleResult assigns them and the later
     * branches read them.
     */
    fun handlePaymentResult(
        encrpytedTransactionResponse: String, isVoid: Boolean, posVersion: Long
    ) {
        var responseCode: ResponseCode? = null
        var errorMessage: String? = null

        // Returns null only when no session token is stored; otherwise it always yields a model or
        // throws. Inside run, this is the token string.
        fun handleResult(): ResultUiModel? = sessionToken?.run {
            // java.util.Base64 needs API 26, so older devices use the Android Base64 decoder; both
            // reject malformed input with IllegalArgumentException, which the caller catches.
            val decoded =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getDecoder().decode(encrpytedTransactionResponse)
                } else {
                    android.util.Base64.decode(encrpytedTransactionResponse, android.util.Base64.DEFAULT)
                }

            // The session token is used as the IV of the encrypted response
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val key = SecretKeySpec(
                "YOUR_32_BYTE_AES_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8),
                "AES/CBC/PKCS5PADDING"
            )

            val ivSpec = IvParameterSpec(
                toByteArray(Charsets.UTF_8)
            )

            // Bad padding or key problems raise GeneralSecurityException subtypes from init or
            // doFinal, which the outer try turns into a not-successful result.
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

            val transactionStr =
                String(
                    cipher.doFinal(decoded),
                    Charsets.UTF_8
                )

            val transaction =
                GsonProvider.gson.fromJson(
                    transactionStr,
                    TransactionResponse::class.java
                )

            // Must run before the trip-fee check below so that a void also clears the trip fee.
            if (isVoid) paymentSource = PaymentSourceType.VOID

            // Only a post-trip payment keeps the stored trip fee; the transaction reference and
            // POS session are cleared in every case once decryption succeeds.
            if (paymentSource != PaymentSourceType.POST_TRIP) {
                localStorage.clearTripFee()
            }
            localStorage.clearTransactionRef()
            localStorage.clearPosSession()

            // Success comes solely from the receipt flag; isTrue collapses the nullable chain
            // through transaction and receipt into a Boolean.
            val isSuccessful = transaction.transaction?.run { receipt?.isSuccessful }.isTrue

            // Maps the raw code, for example "51" to Insufficient and "12" to Other("12"); a
            // missing code becomes Other("-1").
            responseCode = when (transaction.transaction?.responseCode) {
                "00" -> ResponseCode.Approved
                "05" -> ResponseCode.Rejected
                "51" -> ResponseCode.Insufficient
                else -> ResponseCode.Other(transaction.transaction?.responseCode ?: "-1")
            }

            errorMessage = transaction.failed?.message
            val amount = transaction.transaction?.amount.orZero

            // The received event is tracked for every decrypted result when a payment source is
            // set; a null source sends nothing.
            paymentSource?.let {
                analytics.track(
                    "POSPaymentReceived", mapOf(
                        "source" to it.name,
                        "amount" to amount.toString(),
                        "isSuccessful" to isSuccessful.toString()
                    )
                )
            }

            when {
                // A failed result with a transaction logs its response code; only when no
                // transaction is present is the failure message logged instead, and only if it is
                // non-empty. Successes log no error.
                !isSuccessful && transaction.transaction != null -> {
                    analytics.track(
                        "POSPaymentError", mapOf(
                            "responseCode" to responseCode!!.code,
                            "sessionToken" to this,
                            "posVersion" to posVersion.toString()
                        )
                    )
                }
                !isSuccessful && !errorMessage.isNullOrEmpty() -> {
                    analytics.track(
                        "POSPaymentError", mapOf(
                            "errorMessage" to errorMessage!!,
                            "sessionToken" to this,
                            "posVersion" to posVersion.toString()
                        )
                    )
                }
            }

            // Inside this run, this is the resource provider, which is why actions are built with
            // this@ShowPelneLinResultViewModel.
            resourceProvider.run {
                when (paymentSource) {
                    PaymentSourceType.HOME -> {
                        if (isSuccessful) {
                            // The success text formats the stored trip amount, not the amount from
                            // the decrypted transaction.
                            val formattedAmount = localStorage.tripAmount.formatCurrency()

                            mutablePrimaryAction.setEvent(ReturnHomeAction(this@ShowPelneLinResultViewModel))

                            mutableSecondaryAction.setEvent(ReturnHomeDismissAction(this@ShowPelneLinResultViewModel))

                            ResultUiModel(
                                R.drawable.ic_success,
                                getFormattedString(R.string.payment_successful_message, formattedAmount),
                                getString(R.string.pelnelin_return_home_text),
                                getString(R.string.pelnelin_receipt_text)
                            )
                        } else {
                            // Rejected and Insufficient get their own header and explanation;
                            // every other code uses the default header with the response's failure
                            // message.
                            when (responseCode) {
                                ResponseCode.Rejected -> failedWithReturnHome(
                                    encrpytedTransactionResponse,
                                    getString(R.string.pelnelin_rejected_disapproved_header),
                                    getString(R.string.pelnelin_rejected_disapproved_explanation)
                                )

                                ResponseCode.Insufficient -> failedWithReturnHome(
                                    encrpytedTransactionResponse,
                                    getString(R.string.pelnelin_insufficient_balance_header),
                                    getString(R.string.pelnelin_insufficient_balance_explanation)
                                )

                                else -> failedWithReturnHome(
                                    encrpytedTransactionResponse, null, errorMessage
                                )
                            }
                        }
                    }
                    PaymentSourceType.PRE_TRIP -> {
                        if (isSuccessful) {
                            val formattedAmount = localStorage.tripAmount.formatCurrency()

                            mutablePrimaryAction.setEvent(ReturnEvneVoAction(this@ShowPelneLinResultViewModel))

                            mutableSecondaryAction.setEvent(ReturnEvneVoDismissAction(this@ShowPelneLinResultViewModel))

                            ResultUiModel(
                                R.drawable.ic_success,
                                getFormattedString(R.string.payment_successful_message, formattedAmount),
                                getString(R.string.pelnelin_return_pre_trip_text),
                                getString(R.string.pelnelin_receipt_text)
                            )
                        } else {
                            when (responseCode) {
                                ResponseCode.Insufficient -> failedWithReturnEvneVo(
                                    encrpytedTransactionResponse,
                                    getString(R.string.pelnelin_insufficient_balance_header),
                                    getString(R.string.pelnelin_insufficient_balance_explanation)
                                )

                                ResponseCode.Rejected -> failedWithReturnEvneVo(
                                    encrpytedTransactionResponse,
                                    getString(R.string.pelnelin_rejected_disapproved_header),
                                    getString(R.string.pelnelin_rejected_disapproved_explanation)
                                )

                                else -> failedWithReturnEvneVo(
                                    encrpytedTransactionResponse, null, errorMessage
                                )
                            }
                        }
                    }
                    PaymentSourceType.POST_TRIP -> {
                        if (isSuccessful) {
                            // The shown amount is tax plus fee of the end-trip fee, for example
                            // tax 2 and fee 10 give 12; without an end-trip fee the message is
                            // formatted with 0.
                            val payment = tripManager.endTripFee?.run {
                                tax + fee
                            }

                            mutablePrimaryAction.setEvent(ReceiptAction(this@ShowPelneLinResultViewModel))

                            mutableSecondaryAction.setEvent(ReceiptDismissAction(this@ShowPelneLinResultViewModel))

                            ResultUiModel(
                                R.drawable.ic_success,
                                getFormattedString(
                                    R.string.payment_successful_message,
                                    payment?.formatAmount(false) ?: 0
                                ),
                                getString(R.string.pelnelin_point_and_finish_the_trip),
                                getString(R.string.pelnelin_receipt_text)
                            )
                        } else {
                            when (responseCode) {
                                ResponseCode.Insufficient -> failedWithNotSuccessful(
                                    encrpytedTransactionResponse,
                                    getString(R.string.pelnelin_insufficient_balance_header),
                                    getString(R.string.pelnelin_insufficient_balance_explanation)
                                )

                                ResponseCode.Rejected -> failedWithNotSuccessful(
                                    encrpytedTransactionResponse,
                                    getString(R.string.pelnelin_rejected_disapproved_header),
                                    getString(R.string.pelnelin_rejected_disapproved_explanation)
                                )

                                else -> failedWithNotSuccessful(
                                    encrpytedTransactionResponse, null, errorMessage
                                )
                            }
                        }
                    }
                    PaymentSourceType.VOID -> {
                        // A void counts as done only when a transaction exists, its approval code
                        // differs from the literal "000000" and its response code is "00"; the
                        // receipt flag used for payments is ignored here.
                        val isTransactionSuccessful =
                            transaction.transaction != null && transaction.transaction?.approvalCode != "000000" && transaction.transaction?.responseCode == "00"

                        if (isTransactionSuccessful) {
                            mutablePrimaryAction.setEvent(VoidSuccessAction(this@ShowPelneLinResultViewModel))

                            mutableSecondaryAction.setEvent(VoidSuccessDismissAction(this@ShowPelneLinResultViewModel))

                            ResultUiModel(
                                R.drawable.ic_success,
                                getString(R.string.void_payment_successful),
                                getString(R.string.text_ok),
                                getString(R.string.void_payment_show_cancel_slip)
                            )
                        } else {
                            voidFailed(errorMessage)
                        }
                    }
                    else -> ResultUiModel(
                        R.drawable.ic_fail,
                        getString(R.string.void_payment_failed),
                        getString(R.string.text_ok)
                    )
                }
            }
        }

        // Only decoding and crypto errors are caught here, and both produce the post-trip style
        // failure, whatever the payment source.
        val resultUiModel = try {
            handleResult()
        } catch (e: IllegalArgumentException) {
            failedWithNotSuccessful(encrpytedTransactionResponse, null, null)
        } catch (e: GeneralSecurityException) {
            failedWithNotSuccessful(encrpytedTransactionResponse, null, null)
        }
        // A null model means there was no session token, so the screen closes without publishing a
        // result.
        if (resultUiModel == null) {
            close()
            return
        }
        mutableResult.value = resultUiModel
    }

    /**
     * Starts a session refresh through the launch helper with success and error blocks; without a
     * stored token it does nothing.
     */
    fun refreshSession() {
        sessionToken?.let {
            launch(RefreshSessionBlock(this, it, null), RefreshSessionErrorBlock(this, null))
        }
    }
}
