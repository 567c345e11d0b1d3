package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.postSuccess
import app.viewmodel2.BaseViewModel2
import com.lorvonix.ui.login.UnhandledContent
import dagger.hilt.android.lifecycle.HiltViewModel
import events.Command
import events.Event
import javax.inject.Inject

/**
 * Shared by the login activity and the fragments it hosts (activityViewModels): the loading state
 * the fragments report, content none of them handled, and the step after such content.
 */
@HiltViewModel
class FragmentModel @Inject constructor() : BaseViewModel2() {

    /** Posted by the hosted fragments while they load. */
    val loadingState: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private val unhandledContentEvents: MutableLiveData<Event<UnhandledContent>> = MutableLiveData()

    /** Content the fragments left to the activity, such as a balance to confirm. */
    val unhandledContent: LiveData<Event<UnhandledContent>> = unhandledContentEvents

    /** Leaves the flow: the activity finishes. */
    fun exit() {
        uiState.postSuccess(Command.Cancel)
    }

    /** Goes on with the flow: the screens opened above the activity's own are cleared. */
    fun next() {
        uiState.postSuccess(Command.Clear())
    }
}
