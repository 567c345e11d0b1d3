/*
 * Loads the verification steps once on creation and passes the results to the screen as one-shot
 * events. The init block starts the request and, when the form state has a bio verification page
 * title, posts that title on driverIdState. On success it sets the steps list, the index of the
 * next step, a flag that is true when every step failed, a flag that is true when any step is
 * still pending, and the info text. On error it shows an error with a retry that runs the same
 * request again. onStart and onStop report the screen to the tracker with identical attributes,
 * and the try-again click posts the navigation event.
 */
package app.verifyprofile.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventTracker
import app.extensions.execute
import app.extensions.mutableLiveData
import app.extensions.postSuccess
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.parammodel.GetVerificationStepsParameters
import com.lorvonix.domain.model.uimodel.VerificationStep
import com.lorvonix.domain.usecase.verificationsteps.GetVerificationStepsUseCase
import events.Event
import strings.StringResolver

class VerificationStepsViewModel constructor(
    resourceProvider: ResourceProvider,
    private val getVerificationStepsUseCase: GetVerificationStepsUseCase,
    val analytics: EventTracker,
    options: CandidateFormState,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Each public LiveData below is the same object as its private partner, so a post made here
     * reaches observers of either name.
     */
    private val stepsState = mutableLiveData<Event<List<VerificationStep>>>(null)
    val steps: MutableLiveData<Event<List<VerificationStep>>> = stepsState

    private val loadingState = mutableLiveData<Event<Boolean>>(null)
    val loading: MutableLiveData<Event<Boolean>> = loadingState

    private val lastTryState = mutableLiveData<Event<Boolean>>(null)
    val lastTry: MutableLiveData<Event<Boolean>> = lastTryState

    /**
     * Receives the info text from the loaded steps.
     */
    val messageState = mutableLiveData<Event<String>>(null)

    /**
     * Carries the bio verification page title, which is posted only when every link of the chain
     * is non-null.
     */
    val driverIdState = mutableLiveData<Event<String>>(null)

    @JvmField val resources: StringResolver = resourceProvider

    /**
     * Index of the first step marked as next; it stays -1 before loading and when no step is
     * marked.
     */
    var selectedIndex: Int = -1

    val navigationEvent = mutableLiveData<Event<Unit>>(null)
    val navigation: MutableLiveData<Event<Unit>> = navigationEvent

    override fun getTracker(): EventTracker = analytics

    /** Try again: posts the empty navigation event, see [RetryAction]. */
    fun onTryAgainClick() = RetryAction(this).run()

    /**
     * Closes the screen-tracking view opened in onStart, using the same name and title.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                VerificationStepsViewModel::class.java.simpleName,
                resources.getString(R.string.verification_screen_title)
            )
        )
    }

    /**
     * Runs after the property initializers above, so the LiveData holders exist before the request
     * can post to them.
     */
    init {
        getVerificationSteps()
        options.bioVerification?.bioVerificationFlow?.page?.title?.let {
            driverIdState.postSuccess(it)
        }
    }

    /**
     * Opens the tracked view under the class's simple name and the localized screen title; onStop
     * sends the same pair to close it.
     */
    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                VerificationStepsViewModel::class.java.simpleName,
                resources.getString(R.string.verification_screen_title)
            )
        )
    }

    private fun getVerificationSteps() {
        // For steps [FAILED, PENDING marked next], selectedIndex becomes 1, loading gets false and
        // lastTry gets true. On error the retry lambda calls this method again, which starts a
        // fresh request each time.
        execute(
            serviceCall = {
                getVerificationStepsUseCase.executeApi(
                    GetVerificationStepsParameters(
                        failed = true,
                        isReferencePhotoVerification = false
                    )
                )
            },
            onSuccess = { steps ->
                val stepsList = steps.steps

                selectedIndex = stepsList.indexOfFirst { it.isNextStep }
                stepsState.postSuccess(stepsList)

                loadingState.postSuccess(
                    stepsList.all { it.verifyStatus == StepStatus.FAILED }
                )

                lastTryState.postSuccess(
                    stepsList.any { it.verifyStatus == StepStatus.PENDING }
                )

                messageState.postSuccess(steps.infoText)
            },
            onError = {
                showError(
                    error = it,
                    resources = resources
                ) { getVerificationSteps() }
            }
        )
    }
}
