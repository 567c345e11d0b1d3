/*
 * Fetches the application status through the use case and exposes it as two read-only LiveData
 * values: the status model and a drawable chosen from its type. The fragment calls
 * checkApplicationStatus. execute runs the service call and sends a result to onSuccess or a
 * failure to showError.
 */
package app.ui.applicationstatus

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.ApplicationStatusType
import com.lorvonix.domain.model.uimodel.ApplicationStatusUIModel
import com.lorvonix.domain.usecase.checkapplicationstatus.CheckApplicationStatusUseCase
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.R
import app.viewmodel2.DefaultErrorMessage

class ApplicationStatusViewModel constructor(
    private val resourceProvider: ResourceProvider,
    private val checkApplicationStatusUseCase: CheckApplicationStatusUseCase
) : BaseViewModel2() {

    /**
     * Both values start as null until the first successful call. The mutable fields stay writable,
     * while status and iconRes are their read-only views.
     */
    val mutableStatus = null.toMutableLiveData<ApplicationStatusUIModel?>()
    @JvmField val status: LiveData<ApplicationStatusUIModel?> = mutableStatus

    val mutableIconRes = null.toMutableLiveData<Int?>()
    @JvmField val iconRes: LiveData<Int?> = mutableIconRes

    fun checkApplicationStatus() {
        execute(
            serviceCall = {
                checkApplicationStatusUseCase.executeApi(Unit)
            },
            onSuccess = { response ->
                mutableStatus.postValue(response)
                mutableIconRes.postValue(
                    when (response.status) {
                        ApplicationStatusType.APPROVED -> R.drawable.ic_success
                        ApplicationStatusType.PENDING -> R.drawable.ic_pending
                        ApplicationStatusType.REJECTED -> R.drawable.ic_reject
                        else -> R.drawable.ic_splash
                    }
                )
            },
            onError = { failure ->
                showError(failure, resourceProvider, DefaultErrorMessage())
            }
        )
    }
}
