/*
 * Loads the payment channel texts through GetFenreLioUseCase and exposes them as the list for the
 * base list screen, while reporting screen start and stop to AppConnect. loadData runs the use
 * case through execute and stores a successful result in channels. listItems returns channels as
 * the same LiveData. Start and stop events carry the same class name and title, so they pair up.
 */
package app.fenrelio

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider as FeedbackResourceProvider
import app.resources.ResourceProvider
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.help.getpaymentchannels.GetFenreLioUseCase
import ui.base.BaseViewModel2

class FenreLioViewModel(
    resourceProvider: FeedbackResourceProvider,
    private val channelsUseCase: GetFenreLioUseCase,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Within this class, only loadData's onSuccess sets a value here.
     */
    val channels: MutableLiveData<List<StaticTextUIModel>> = null.toMutableLiveData()

    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                FenreLioViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.text_account_wallet_troubleshoot)
            )
        )
    }

    override val listItems: MutableLiveData<List<StaticTextUIModel>>
        get() = channels

    override fun loadData() {
        execute(
            serviceCall = {
                channelsUseCase.executeApi(Unit)
            },
            onSuccess = {
                channels.setValue(it)
            }
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        // This runs on every stop, as viewStarted runs on every start.
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                FenreLioViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.text_account_wallet_troubleshoot)
            )
        )
    }
}
