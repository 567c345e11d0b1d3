/*
 * Supplies the announcement screen's data and tracking: it subscribes to the shared list state on
 * creation and unsubscribes when cleared. It refetches the list whenever that state reports a
 * change, and it reports the start and stop of the screen view with matching attributes.
 */
package announcement

import androidx.lifecycle.LifecycleOwner
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.domain.usecase.getannouncementlist.GetAnnouncementListUseCase
import app.extensions.execute
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2

class AnnouncementListViewModel(
    feedbackResourceProvider: ResourceProviderImpl,
    dataHandler: AnnouncementListState,
    val getAnnouncementListUseCase: GetAnnouncementListUseCase,
    val appConnect: AppConnect
) : BaseViewModel2(), AnnouncementListState.DataChangeListener {

    /**
     * Exposes the feedback provider under the plain ResourceProvider type that is used for strings
     * and errors.
     */
    val resourceProvider: ResourceProvider = feedbackResourceProvider

    val state: AnnouncementListState = dataHandler

    /**
     * Retry action that resets this view model's state when run.
     */
    val retryCallback = RetryCallback(this)

    init {
        // onCleared removes it again; otherwise the state would keep a cleared view model
        // reachable.
        dataHandler.listeners.add(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // The screen view is reported as started on every start. onStop reports the matching stop
        // with the same name and title.
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                this::class.java.simpleName,
                resourceProvider.getString(R.string.announcementlist_title)
            )
        )
    }

    override fun onDataChanged() {
        // Repeats the same fetch, store and error chain that the fragment starts in setupViews.
        this.execute(
            this::GetAnnouncementsSuspend, this::AnnouncementsCollector,
            this::AnnouncementsErrorHandler
        )
    }

    override fun onCleared() {
        state.listeners.remove(this)
        super.onCleared()
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                this::class.java.simpleName,
                resourceProvider.getString(R.string.announcementlist_title)
            )
        )
    }
}
