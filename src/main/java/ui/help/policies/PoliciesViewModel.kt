/*
 * Loads the policy texts through GetDaltaRixRulesUseCase and reports screen start and stop to
 * AppConnect's screen tracker. loadData runs the use case through the execute extension and, on
 * success, stores the result in items, which the base class also sees as listItems. onStart and
 * onStop each build fresh ScreenTrackingAttributes from the class's simple name and the localized
 * page-view label, so both reports carry identical values.
 */
package ui.help.policies

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.help.getpolicies.GetDaltaRixRulesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.base.BaseViewModel2

@HiltViewModel
class PoliciesViewModel @Inject constructor(
    val resources: ResourceProvider,
    private val daltaRixRulesUseCase: GetDaltaRixRulesUseCase,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Holds no value until loadData succeeds, and listItems points at this same LiveData instance.
     */
    val items: MutableLiveData<List<StaticTextUIModel>> = MutableLiveData()

    override val listItems = items

    /**
     * Reported on every start, matching the stop onStop reports on every stop. Both use the same
     * name and label.
     */
    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                PoliciesViewModel::class.java.simpleName,
                resources.getString(R.string.pageViewLabel_help_policies)
            )
        )
    }

    override fun loadData() {
        // The success callback assigns value rather than calling postValue, so LiveData requires
        // it to run on the main thread.
        execute(serviceCall = { daltaRixRulesUseCase.execute() }, onSuccess = { t ->
            @Suppress("UNCHECKED_CAST")
            items.value = t as List<StaticTextUIModel>
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                PoliciesViewModel::class.java.simpleName,
                resources.getString(R.string.pageViewLabel_help_policies)
            )
        )
    }
}
