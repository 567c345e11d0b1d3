/*
 * Holds the on and off state of the SMS, push and email communication preferences and sends a
 * change when a switch is toggled. Each toggle sends the preference type and the switch's new
 * checked state to a merge-update use case. The returned model then overwrites all three live-data
 * states at once through the static updateFromModel. Failures are shown as dialogs and leave the
 * states as they were.
 */
package com.lorvonix.ui.account.communication

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.CommunicationPrefType
import com.lorvonix.domain.model.parammodel.UpdateCommunicationPreferenceParam
import com.lorvonix.domain.model.uimodel.CommunicationsPrefsUIModel
import com.lorvonix.domain.usecase.getcommunicationprefs.GetCommunicationPrefsUseCase
import com.lorvonix.domain.usecase.mergeupdategetcommunicationpref.MergeUpdateCommunicationPrefUseCase
import cr.SwitchListener
import viewmodel.BaseViewModel
import kv.DisplayType
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.launchRequest
import app.extensions.mutableLiveData
import app.resources.ResourceProvider

class CommunicationPrefsViewModel constructor(
    resourceProvider: ResourceProviderImpl,
    private val getPrefsUseCase: GetCommunicationPrefsUseCase,
    private val mergeUpdateUseCase: MergeUpdateCommunicationPrefUseCase
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    val smsState: MutableLiveData<Boolean> get() = smsEnabled
    private val smsEnabled: MutableLiveData<Boolean> = mutableLiveData(false)

    val pushState: MutableLiveData<Boolean> get() = pushEnabled
    private val pushEnabled: MutableLiveData<Boolean> = mutableLiveData(false)

    val emailState: MutableLiveData<Boolean> get() = emailEnabled
    private val emailEnabled: MutableLiveData<Boolean> = mutableLiveData(false)

    /**
     * Built with this view model so switch events in the layout can reach onSwitchToggled.
     */
    val switchListener: SwitchListener = SwitchListener(this)

    fun onSwitchToggled(type: CommunicationPrefType, view: View) {
        // Views that are not SwitchCompat are ignored and nothing is sent.
        val switch = view as? SwitchCompat ?: return
        // The checked state is read now, so the request carries the value the user just toggled
        // to.
        val isChecked = switch.isChecked
        // On success the whole returned model replaces all three states, not just the toggled one.
        launchRequest(
            { mergeUpdateUseCase.execute(UpdateCommunicationPreferenceParam(type, isChecked)) },
            { updateFromModel(this, it) },
            { showError(it, resourceProvider, DisplayType.DIALOG) }
        )
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun updateFromModel(viewModel: CommunicationPrefsViewModel, model: CommunicationsPrefsUIModel) {
            // setValue delivers synchronously, so this must run on the main thread.
            viewModel.emailEnabled.setValue(model.email)
            viewModel.pushEnabled.setValue(model.push)
            viewModel.smsEnabled.setValue(model.sms)
        }
    }
}
