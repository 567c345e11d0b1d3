/*
 * Holds the email, SMS and phone preference flags as LiveData and keeps them in step with the
 * backend. getCommunicationPrefs loads them and onPrefSwitchChanged sends one changed flag, both
 * through execute. On success updateState overwrites all three flags from the returned model, and
 * failures go to showError. onStart and onStop report the screen to the AppConnect screen tracker
 * with identical attributes.
 */
package app.ui.base2

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.CommunicationPrefType
import com.lorvonix.domain.model.parammodel.UpdateCommunicationPrefParamModel
import com.lorvonix.domain.model.uimodel.CommunicationsPrefsUIModel
import com.lorvonix.domain.usecase.getcommunicationprefs.GetCommunicationPrefsUseCase
import com.lorvonix.domain.usecase.mergeupdategetcommunicationpref.MergeUpdateCommunicationPrefUseCase

class CommunicationPrefsViewModel(
    val resourceProvider: ResourceProvider,
    val getCommunicationPrefsUseCase: GetCommunicationPrefsUseCase,
    val mergeUpdateCommunicationPrefUseCase: MergeUpdateCommunicationPrefUseCase,
    val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * All three flags read false until the first successful load or update sets them.
     */
    private val _phonePrefState = false.toMutableLiveData()
    val phonePrefState: LiveData<Boolean> = _phonePrefState

    private val _smsPrefState = false.toMutableLiveData()
    val smsPrefState: LiveData<Boolean> = _smsPrefState

    private val _emailPrefState = false.toMutableLiveData()
    val emailPrefState: LiveData<Boolean> = _emailPrefState

    override fun onStart(owner: LifecycleOwner) {
        /**
         * App Connect: active
         */
        val screenTrackingAttributes = ScreenTrackingAttributes(
            CommunicationPrefsViewModel::class.java.simpleName,
            resourceProvider.getString(R.string.cpref_page_title)
        )
        // Runs on every start, matching the viewStopped sent in onStop on every stop.
        appConnect.screenTracker.viewStarted(screenTrackingAttributes)
    }

    /**
     * Handed out as the retry action; running it calls resetState on this view model.
     */
    val retryCallback = RetryCallback(this)

    private fun updateState(it: CommunicationsPrefsUIModel) {
        _emailPrefState.value = it.isEmailAccepted
        _smsPrefState.value = it.isSmsAccepted
        // The phone flag is filled from isNotificationAccepted, so the phone switch follows the
        // model's notification setting.
        _phonePrefState.value = it.isNotificationAccepted
    }

    fun getCommunicationPrefs() {
        execute(
            serviceCall = {
                getCommunicationPrefsUseCase.executeApi(Unit)
            },
            onSuccess = {
                updateState(it as CommunicationsPrefsUIModel)
            },
            onError = {
                showError(it, resourceProvider, DefaultErrorMessage())
            }
        )
    }

    fun onPrefSwitchChanged(type: CommunicationPrefType, switch: View) {
        // Views other than SwitchCompat are ignored and nothing is sent.
        if (switch !is SwitchCompat) return
        // The checked state is read here, before the call starts, so the request carries the state
        // the switch had when the change arrived; turning the SMS switch on sends
        // UpdateCommunicationPrefParamModel(type, true).
        val checked = switch.isChecked
        // On success the returned model replaces all three flags, not just the one for type; on
        // error the flags keep their previous values and showError is given DefaultErrorMessage.
        execute(
            serviceCall = {
                mergeUpdateCommunicationPrefUseCase.execute(
                    UpdateCommunicationPrefParamModel(type, checked)
                )
            },
            onSuccess = {
                updateState(it as CommunicationsPrefsUIModel)
            },
            onError = {
                showError(it, resourceProvider, DefaultErrorMessage())
            }
        )
    }

    /**
     * Uses the same attributes as onStart so the stop event matches the start event.
     */
    override fun onStop(owner: LifecycleOwner) {
        /**
         * App Connect: inactive
         */
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                CommunicationPrefsViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.cpref_page_title)
            )
        )
    }

}
