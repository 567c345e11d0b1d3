/*
 * Drives a subscription screen. checkSubscription asks whether the driver is subscribed, starts
 * screen tracking under a category picked from that answer, and then loads either the plan list or
 * the current plan's detail into uiStateFlow. One-off events such as error dialogs go out through
 * resultFlow, and dialog events go out through plansFlow; writable getters expose both to helper
 * classes that take this view model. The loading overlay is shown once at the start of the check
 * and hidden explicitly at the end of each branch. isDriverSubscribed is written by the check and
 * read again in onStop, so the stop report uses the category from the last successful check.
 */
package app.subscription3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.driver.JwtDriverId
import app.extensions.execute
import app.location3.AnalyticsReporter
import app.resources.ResourceProvider
import result.ApiResult
import app.snackbar.DialogData
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.usecase.cancelsubscription.GetCancelReasonsUseCase
import com.lorvonix.domain.usecase.cancelsubscription.UndoCancelSubscriptionUseCase
import com.lorvonix.domain.usecase.checksubscription.CheckSubscriptionUseCase
import com.lorvonix.domain.usecase.getsubscriptiondetail.GetSubscriptionDetailUseCase
import com.lorvonix.domain.usecase.getsubscriptionplan.GetSubscriptionPlansUseCase
import com.lorvonix.domain.usecase.startsubscription.StartSubscriptionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionViewModel internal constructor(
    val options: CandidateFormState,
    val resources: ResourceProvider,
    val subscriptionTracker: AnalyticsReporter,
    val savedStateHandle: SavedStateHandle,
    private val checkSubscriptionUseCase: CheckSubscriptionUseCase,
    private val getSubscriptionPlansUseCase: GetSubscriptionPlansUseCase,
    val startSubscriptionUseCase: StartSubscriptionUseCase,
    private val getSubscriptionDetailUseCase: GetSubscriptionDetailUseCase,
    val getCancelReasonsUseCase: GetCancelReasonsUseCase,
    val undoCancelSubscriptionUseCase: UndoCancelSubscriptionUseCase,
    val driverId: JwtDriverId,
    val analytics: EventTracker,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Starts as Idle and is replaced with Plans or Detail by the check chain; the cancel and undo
     * actions read it to find the current plan.
     */
    val _uiState = MutableStateFlow<SubscriptionState>(SubscriptionState.Idle)
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * With the default replay of zero, an event emitted while nothing collects is not kept for a
     * later collector.
     */
    private val _plansEvent = MutableSharedFlow<SubscriptionEvent2>()
    val plansFlow = _plansEvent.asSharedFlow()
    /** The writable side of plansFlow, for the helpers that open or close the cancel dialog. */
    val plansChannel: MutableSharedFlow<SubscriptionEvent2> get() = _plansEvent

    private val _event = MutableSharedFlow<SubscriptionEvent>()
    val resultFlow = _event.asSharedFlow()
    /** The writable side of resultFlow, for the helpers that emit events. */
    val resultChannel: MutableSharedFlow<SubscriptionEvent> get() = _event

    /**
     * Stays false until a check succeeds, so onStop before that reports the not-subscribed
     * category.
     */
    private var isDriverSubscribed = false

    fun checkSubscription() {
        // Every nested execute passes showLoading = false, so this single show is paired with a
        // hideLoading in each branch rather than one per request.
        overlayManager.showLoading()
        execute({ checkSubscriptionUseCase.executeApi(Unit) }, { result ->
            isDriverSubscribed = result.isSubscribed

            // Reached only on a successful check; if the check fails, viewStarted is never called,
            // yet onStop still calls viewStopped.
            appConnect.screenTracker.viewStarted(
                ScreenTrackingAttributes(
                    SubscriptionViewModel::class.java.simpleName,
                    if(isDriverSubscribed)
                        resources.getString(R.string.screen_categories_subscription_subscribed)
                    else resources.getString(R.string.screen_categories_subscription_not_subscribed)
                )
            )

            if (!result.isSubscribed) {
                subscriptionTracker.trackEvent("ViewPackage", null)
                // True only when the saved-state argument is exactly "monthlySummaryDetail"; a
                // missing argument gives null and so false.
                val isMonthlySummaryDetail =
                    savedStateHandle.get<String>("openFrom") == "monthlySummaryDetail"

                // The plan request runs on Dispatchers.IO; its result becomes the Plans state
                // carrying the flag above, and its last lambda hides the overlay shown by
                // checkSubscription.
                execute(
                    { withContext(Dispatchers.IO) { getSubscriptionPlansUseCase.executeApi(Unit) } },
                    {
                        _uiState.value =
                            SubscriptionState.Plans(it, isMonthlySummaryDetail = isMonthlySummaryDetail)
                    },
                    {
                        _event.emit(
                            SubscriptionEvent.ShowDialog(
                                buildErrorDialog(
                                    it,
                                    resources
                                ) {}
                            )
                        )
                    },
                    { overlayManager.hideLoading() },
                    showLoading = false
                )
                // Ends the success handler here so that an unsubscribed driver never also loads
                // the plan detail.
                return@execute
            }
            // For a subscribed driver, the overlay stays visible until this detail request
            // finishes.
            fetchSubscriptionDetail()
        }, {
            // Hides the overlay before showing the error; the dialog's callback does nothing.
            overlayManager.hideLoading()
            _event.emit(SubscriptionEvent.ShowDialog(buildErrorDialog(it, resources) {}))
        }, showLoading = false)
    }

    /**
     * Does not show the overlay itself and relies on checkSubscription having shown it; its last
     * lambda hides it.
     */
    fun fetchSubscriptionDetail() {
        execute(
            { getSubscriptionDetailUseCase.executeApi(Unit) },
            { _uiState.value = SubscriptionState.Detail(it) },
            { _event.emit(SubscriptionEvent.ShowDialog(buildErrorDialog(it, resources) {})) },
            { overlayManager.hideLoading() },
            showLoading = false
        )
    }

    /**
     * Builds the same attributes as viewStarted, so start and stop carry the category from the
     * last check.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                SubscriptionViewModel::class.java.simpleName,
                if(isDriverSubscribed)
                    resources.getString(R.string.screen_categories_subscription_subscribed)
                else resources.getString(R.string.screen_categories_subscription_not_subscribed)
            )
        )
    }

    override fun getTracker(): EventTracker = analytics

    fun onTermsClicked(isDarkTheme: Boolean) {
        TermsOpenAction(this, isDarkTheme).invoke()
    }

    /** openWebView for the helpers of this screen (TermsOpenAction). */
    fun openPage(title: String, url: String, screenName: String?) = openWebView(title, url, screenName)

    fun onBackClicked() = navigateBack()

    /**
     * The agreement checkboxes of the plans screen by index, as the driver last set them; the
     * subscribe tap still gets the terms flag from the screen itself.
     */
    val agreements = mutableMapOf<Int, Boolean>()

    /**
     * A repeated index overwrites the earlier value; nothing here checks the index range.
     */
    fun updateAgreement(index: Int, isChecked: Boolean) {
        agreements[index] = isChecked
    }

    /** The subscribe tap: terms flag and chosen plan, handled by PlanSubscribeHandler. */
    fun onSelectedSubscriptionPlanChanged(termsAccepted: Boolean, plan: SubscriptionPlanItemUiModel?) {
        PlanSubscribeHandler(this).invoke(termsAccepted, plan)
    }

    /** Loads the cancel reasons and opens the cancel dialog for the current plan. */
    fun onCancelSubscriptionPlanClicked() {
        // Any state other than Detail, such as Idle or Plans, makes the tap do nothing.
        val state = _uiState.value as? SubscriptionState.Detail ?: return
        execute({ CancelPlanReasonsFetch() }, { CancelReasonsCollector(it, state) }, { CancelPlanResultCollector(it) })
    }

    /** Undoes the pending cancellation of the current plan. */
    fun undoCancelSubscription() {
        val planCode = (_uiState.value as? SubscriptionState.Detail)?.detail?.planCode
        execute({ UndoCancelSubscriptionRequest(planCode) }, { UndoCancelResultHandler(it, planCode) }, { UndoCancelResultCollector(it) })
    }

    /**
     * Wraps getErrorDialogData so helpers can build dialogs; every call in this class passes an
     * empty callback.
     */
    fun buildErrorDialog(failure: ApiResult.Failure, resources: ResourceProvider, callback: () -> Unit): DialogData =
        getErrorDialogData(failure, resources, callback)
}
