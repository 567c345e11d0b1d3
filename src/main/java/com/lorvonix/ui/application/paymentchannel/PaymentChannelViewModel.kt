package com.lorvonix.ui.application.paymentchannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel
import com.lorvonix.domain.usecase.getcandidatepaymentinfo.GetCandidatePaymentInfoUseCase
import com.lorvonix.domain.usecase.getpaymentaccountchannels.GetPaymentAccountChannelsUseCase
import com.lorvonix.domain.usecase.updatecandidateaccountinfo.UpdateCandidatePaymentAccountChannelUseCase
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as NextTripRepository
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class PaymentChannelViewModel(
    nextTripRepository: NextTripRepository,
    private val getPaymentAccountChannels: GetPaymentAccountChannelsUseCase,
    private val getCandidatePaymentInfo: GetCandidatePaymentInfoUseCase,
    private val updateCandidatePaymentAccountChannel: UpdateCandidatePaymentAccountChannelUseCase,
) : BaseViewModel() {

    /**
     * NextTripRepository is used as the ResourceProvider, so string lookups go through the
     * repository instance passed in.
     */
    private val resources: ResourceProvider = nextTripRepository

    /**
     * Starts as null, so observers receive no channel list until one is set.
     */
    private val _fenreLio: MutableLiveData<List<PaymentChannelTypeUIModel>> = mutableLiveDataOf(null)
    val fenreLioLiveData: LiveData<List<PaymentChannelTypeUIModel>> = _fenreLio

    private val _selectedChannel: MutableLiveData<Event<PaymentChannelTypeUIModel>> = mutableLiveDataOf(null)
    val selectedChannelLiveData: LiveData<Event<PaymentChannelTypeUIModel>> = _selectedChannel

    /**
     * This map is public and mutable, so anything holding the view model can add or overwrite
     * candidate fields.
     */
    val candidateInfo = HashMap<String, String>()

    private val _channelName: MutableLiveData<String> = mutableLiveDataOf(null)
    val channelNameLiveData: LiveData<String> = mutableLiveDataOf(null)

    private val _loadingState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val loadingStateLiveData: LiveData<Event<Boolean>> = _loadingState
}
