/*
 * Holds the contact-us screen state: data-binding fields for the typed message and loading flag,
 * and LiveData events the fragment observes for messages, submit state and dialogs. It also
 * reports screen start and stop to AppConnect's screen tracker.
 */
package contact

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.usecase.help.contactus.ContactUsUseCase
import events.Event

internal class ContactViewModel(
    @JvmField val resources: ResourceProvider,
    val contactUsUseCase: ContactUsUseCase,
    val options: CandidateFormState,
    private val tracker: EventTracker,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    override fun getTracker(): EventTracker = tracker

    /**
     * The screen start is reported on every onStart and the stop on every onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Start and stop build the same attributes, the class simple name and one string resource,
        // so both reports carry identical values.
        appConnect.screenTracker.viewStarted(ScreenTrackingAttributes(
            ContactViewModel::class.java.simpleName,
            resources.getString(2132017385)
        ))
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(ScreenTrackingAttributes(
            ContactViewModel::class.java.simpleName,
            resources.getString(2132017385)
        ))
    }

    val titleLiveData = ObservableField<String>()
    /** The message typed on the screen, trimmed by the binding. */
    @JvmField val labelAddressTitle = ObservableField<String>()
    /**
     * Bound to the layout as an ObservableBoolean, so setting it updates bound views without going
     * through LiveData.
     */
    @JvmField val isLoading = ObservableBoolean()
    /**
     * Each event stream keeps a mutable LiveData for writers and exposes it to observers as a
     * read-only LiveData, with every value wrapped in Event.
     */
    val mutableMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val message: LiveData<Event<String>> = mutableMessage

    /**
     * Left public because the fragment posts the initial value to it directly.
     */
    val mutableSubmitEnabled: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val submitEnabled: LiveData<Event<Boolean>> = mutableSubmitEnabled

    @JvmField val mutableDialog: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val dialog: LiveData<Event<Boolean>> = mutableDialog
}
