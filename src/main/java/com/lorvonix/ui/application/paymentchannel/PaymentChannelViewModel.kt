/*
 * Drives the payment channel screen: it loads the account channels, then the candidate's saved
 * payment info, and preselects the channel whose provider matches that info. Picking a channel
 * updates the shared selection, the shown channel name and a dialog event together. Saving reads
 * the selection without consuming it and builds an update request from its type, its provider and
 * an account number. Success is reported through channelSavedEvents and failure through the shared
 * error display. The stored account number, used when there is no search text, exists only after
 * getAccountTypes has loaded the saved info.
 */
package com.lorvonix.ui.application.paymentchannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel
import com.lorvonix.domain.usecase.getcandidatepaymentinfo.GetCandidatePaymentInfoUseCase
import com.lorvonix.domain.usecase.getpaymentaccountchannels.GetPaymentAccountChannelsUseCase
import com.lorvonix.domain.usecase.updatecandidateaccountinfo.UpdateCandidatePaymentAccountChannelUseCase
import app.viewmodel2.BaseViewModel2
import app.extensions.execute
import app.extensions.postSuccess
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.domain.model.PaymentAccountType
import com.lorvonix.domain.model.parammodel.UpdateCandidatePaymentChannelInfoParamModel
import result.ApiResult
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider
import app.paymentchannel.ListViewModel

class PaymentChannelViewModel(
    resourceProvider: ResourceProviderImpl,
    private val getPaymentAccountChannels: GetPaymentAccountChannelsUseCase,
    private val getCandidatePaymentInfo: GetCandidatePaymentInfoUseCase,
    private val updateCandidatePaymentAccountChannel: UpdateCandidatePaymentAccountChannelUseCase,
) : ListViewModel(resourceProvider) {

    /**
     * ResourceProviderImpl is used as the ResourceProvider, so string lookups go through the
     * provider instance passed in.
     */

    private val _fenreLio: MutableLiveData<List<PaymentChannelTypeUIModel>> = mutableLiveDataOf(null)
    val fenreLioLiveData: LiveData<List<PaymentChannelTypeUIModel>> = _fenreLio

    private val _selectedChannel: MutableLiveData<Event<PaymentChannelTypeUIModel>> = mutableLiveDataOf(null)
    val selectedChannelLiveData: LiveData<Event<PaymentChannelTypeUIModel>> = _selectedChannel

    /**
     * Account number per provider, taken from the saved payment info; a later load overwrites the
     * entry for the same provider.
     */
    val candidateInfo = HashMap<String, String>()

    private val _channelName: MutableLiveData<String> = mutableLiveDataOf(null)
    val channelNameLiveData: LiveData<String> = _channelName

    private val _loadingState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val loadingStateLiveData: LiveData<Event<Boolean>> = _loadingState

    /** The names the payment-channel screen uses for the states above. */
    val accountTypes: LiveData<List<PaymentChannelTypeUIModel>> get() = fenreLioLiveData
    val selectedChannel: MutableLiveData<Event<PaymentChannelTypeUIModel>> get() = channelSelection
    val context: ResourceProvider get() = resources

    /** The channel just picked, for the list to mark it and show its input. */
    val dialogEvents: MutableLiveData<Event<PaymentChannelTypeUIModel>> = MutableLiveData()

    /** Carries true once the chosen channel is saved; the document list opens next. */
    val channelSavedEvents: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun confirmDialogResult() = notifier

    fun loadingState() = overlayManager

    /** Loads the channels, then the candidate's saved channel, which becomes the selection. */
    fun getAccountTypes() {
        // The candidate info is fetched only after the channel list arrives, so the saved provider
        // can be matched against that list; a failure of the channel list goes to the error lambda
        // at the end.
        execute({ getPaymentAccountChannels.execute() }, { channels: List<PaymentChannelTypeUIModel> ->
            _fenreLio.value = channels
            execute({ getCandidatePaymentInfo.execute() }, { info ->
                candidateInfo[info.provider] = info.accountNo
                labelByProviderName[info.provider] = info.accountNo
                // If no channel has the saved provider, nothing is preselected; if several do, the
                // first one in the list wins.
                channels.firstOrNull { it.provider == info.provider }?.let { selectChannel(it) }
            })
        }, { showError(it, resources, DefaultErrorMessage()) })
    }

    /**
     * Retrying reruns both loads, so the saved channel is selected again.
     */
    override fun retry() = getAccountTypes()

    /**
     * Writes the selection, the shown name and a dialog event in one step, so observers of each
     * see the same channel.
     */
    fun selectChannel(channel: PaymentChannelTypeUIModel) {
        channelSelection.value = Event(channel)
        _channelName.value = channel.name
        dialogEvents.value = Event(channel)
    }

    /** Saves the selected channel with the account number kept for its provider. */
    fun findContractedSavedUser(selected: Event<PaymentChannelTypeUIModel>) {
        // peekContent reads the channel without marking the event handled.
        val channel = selected.peekContent()
        // A channel without a type cannot be saved, so a generic error is shown and no request is
        // sent.
        val type = channel.type ?: return showGenericError(resources)
        execute(channelRequest(type, channel.provider), onChannelSuccess(), onChannelError())
    }

    /**
     * The account number is the search text when set, else the number stored for the provider,
     * else empty; for example, with no search text and 12345 stored for the provider, 12345 is
     * sent.
     */
    fun channelRequest(type: PaymentAccountType, provider: String): suspend () -> ApiResult<Unit> = {
        updateCandidatePaymentAccountChannel.execute(
            UpdateCandidatePaymentChannelInfoParamModel(type, provider, searchQuery.value ?: candidateInfo[provider].orEmpty())
        )
    }

    fun onChannelSuccess(): suspend (Unit) -> Unit = { channelSavedEvents.postSuccess(true) }

    fun onChannelError(): suspend (ApiResult.Failure) -> Unit = { showError(it, resources, DefaultErrorMessage()) }

    /** The call form of the channel submit: runs [request] with the loading overlay. */
    fun <T> execute(
        request: suspend () -> ApiResult<T>,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (ApiResult.Failure) -> Unit
    ) = execute(serviceCall = request, onSuccess = onSuccess, onError = onError)
}
