/*
 * Holds the web screen's state: a close event that the fragment observes, the URL and title
 * streams the base class expects, and a bindable title field. Page errors are shown as a message
 * through the injected presenter.
 */
package app.agreement

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.feedback2.ToastPresenter
import app.webpage.fragments.BaseWebViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import events.Event
import javax.inject.Inject

@HiltViewModel
class EnlightenmentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: ResourceProvider,
    private val messenger: ToastPresenter
) : BaseWebViewModel() {
    private val _closeEvent: MutableLiveData<Event<Boolean>?> = null.toMutableLiveData()
    val closeEventState: LiveData<Event<Boolean>?> = _closeEvent
    override val urlUpdates: MutableLiveData<String> = null.toMutableLiveData()
    /**
     * viewModels() seeds the SavedStateHandle with the fragment's arguments, so this reads the
     * same "title" argument that the fragment copies into titleField.
     */
    override val titleUpdates: MutableLiveData<String> = savedStateHandle.getLiveData("title")
    val titleField = ObservableField<String>()

    override fun onError() {
        messenger.showMessage(
            1,
            resources.getString(R.string.generic_error_message)
        )
    }

}
