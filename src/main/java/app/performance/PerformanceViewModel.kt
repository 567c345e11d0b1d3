/*
 * Holds a screen's observable state as MutableLiveData fields, each starting at null, false or 0,
 * together with two form state objects. The class itself never changes these values after
 * construction.
 */
package app.performance

import app.extensions.toMutableLiveData
import app.viewmodel2.BaseViewModel2
import app.feedback2.ResourceProvider
import app.form.FormState
import app.form.ExtendedFormState
import com.lorvonix.domain.usecase.getperformance.GetPerformanceUseCase

class PerformanceViewModel(
    resourceProvider: ResourceProvider,
    getPerformanceUseCase: GetPerformanceUseCase
) : BaseViewModel2() {

    /**
     * Reading resources before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var resources: app.resources.ResourceProvider

    val lastResult = null.toMutableLiveData<String?>()

    val errorState = null.toMutableLiveData<String?>()

    val detailsState = null.toMutableLiveData<String?>()

    val isLoading = false.toMutableLiveData()

    val ratingState = null.toMutableLiveData<String?>()

    val scoreState = null.toMutableLiveData<String?>()

    val summaryState = null.toMutableLiveData<String?>()

    val historyState = null.toMutableLiveData<String?>()

    val countState = 0.toMutableLiveData()

    val isRefreshing = false.toMutableLiveData()

    val metricsCollector: FormState = FormState()

    val eventCollector: ExtendedFormState = ExtendedFormState()

    init {
        null.toMutableLiveData<Any?>()
    }
}
