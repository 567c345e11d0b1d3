package app.paymentchannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel
import events.Event

/**
 * The payment-channel screen's state as its list binding (fragment_payment_channel) and the
 * channel callbacks read it: the chosen channel, the account number typed for it and the number
 * kept per provider.
 */
abstract class ListViewModel(@JvmField val resources: ResourceProvider) : BaseViewModel2() {

    /** The account number kept for each provider; switching channels keeps what was typed. */
    @JvmField val labelByProviderName: HashMap<String, String> = HashMap()
    @JvmField val channelInputs: HashMap<String, String> = labelByProviderName

    /** The account number being typed (two-way bound to the field). */
    @JvmField val searchQuery: MutableLiveData<String> = MutableLiveData()
    @JvmField val currentInput: LiveData<String> = searchQuery

    /** The field's error text; null hides it. */
    @JvmField val stateLiveData: MutableLiveData<String?> = MutableLiveData()

    /** The chosen channel, posted once per choice. */
    @JvmField val channelSelection: MutableLiveData<Event<PaymentChannelTypeUIModel>> = MutableLiveData()
    @JvmField val currentChannel: LiveData<Event<PaymentChannelTypeUIModel>> = channelSelection
    @JvmField val selectedPaymentChannel: LiveData<Event<PaymentChannelTypeUIModel>> = channelSelection

    /** Loads the screen again after a failure. */
    abstract fun retry()
}
