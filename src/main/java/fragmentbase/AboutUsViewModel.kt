/*
 * Holds the about-us screen's office options in a LiveData, a loading flag and a retry action. The
 * fragment writes the options into the public mutable field, and observers read them through the
 * read-only getter. Screen tracking is started in onStart and stopped in onStop.
 */
package fragmentbase

import app.extensions.mutableLiveDataOf

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.analytics.EventTracker
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import callback.Action
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.OfficeOptionDTO

internal class AboutUsViewModel(
    val analytics: EventTracker,
    val resourceProvider: ResourceProvider,
    private val appConnect: AppConnect,
    val options: CandidateFormState,
) : BaseViewModel2() {

    /**
     * Starts null until the fragment copies the options in from the form state.
     */
    val _officeOptions = mutableLiveDataOf<List<OfficeOptionDTO>>(null)
    /**
     * Starts false, and the fragment sets it true in setupViews.
     */
    val loading = ObservableBoolean(false)
    val officeOptions: LiveData<List<OfficeOptionDTO>>
        get() = _officeOptions

    /**
     * Screen tracking starts in every onStart and stops in onStop, using the same class name and
     * about-us title.
     */
    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker
            .viewStarted(
                ScreenTrackingAttributes(
                    AboutUsViewModel::class.java.simpleName,
                    resourceProvider.getString(R.string.about_us),
                )
            )
    }

    /**
     * Holds this view model, so it lives exactly as long as the view model.
     */
    val retryCallback: Action = RetryCallback(this)

    /**
     * Stops tracking with the same attributes used in onStart, so each start is paired with this
     * stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker
            .viewStopped(
                ScreenTrackingAttributes(
                    AboutUsViewModel::class.java.simpleName,
                    resourceProvider.getString(R.string.about_us),
                )
            )
    }

    /**
     * Hands the base class the analytics tracker passed in through the constructor.
     */
    override fun getTracker(): EventTracker {
        return analytics
    }
}
