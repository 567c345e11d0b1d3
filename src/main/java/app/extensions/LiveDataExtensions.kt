package app.extensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import events.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.ApiResult
import result.handle
import viewmodel.BaseViewModel

/**
 * A null initial value leaves the LiveData without a value, so observers get no first callback.
 */
fun <T> mutableLiveDataOf(initial: T?): MutableLiveData<T> =
    if (initial == null) MutableLiveData() else MutableLiveData(initial)

fun <T> mutableLiveData(initial: T?): MutableLiveData<T> = mutableLiveDataOf(initial)

fun <T> liveDataOf(initial: T?): MutableLiveData<T> = mutableLiveDataOf(initial)

/**
 * Wraps the value in a new one-shot Event; postValue may be called from any thread.
 */
fun <T> MutableLiveData<Event<T>>.postEvent(value: T) {
    postValue(Event(value))
}

/**
 * Like postEvent, but sets the value at once, so it must be called on the main thread.
 */
fun <T> MutableLiveData<Event<T>>.sendEvent(value: T) {
    this.value = Event(value)
}

/**
 * Runs the request in the view model's scope with the loading overlay shown, then hands the
 * payload to success or the failure to error.
 */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> ApiResult<T>,
    success: suspend (T) -> Unit = {},
    error: suspend (ApiResult.Failure) -> Unit = {},
    showLoading: Boolean = true,
): Job = viewModelScope.launch {
    if (showLoading) {
        overlayManager.postDone()
    }
    val result = block()
    if (showLoading) {
        overlayManager.postIdle()
    }
    result.handle(success, error)
}

/**
 * Same as launchRequest, for a use case call.
 */
fun <T> BaseViewModel.launchUseCase(
    useCase: suspend () -> ApiResult<T>,
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (ApiResult.Failure) -> Unit = {},
    showLoading: Boolean = true,
): Job = launchRequest(useCase, onSuccess, onError, showLoading)

/**
 * Posts a one-shot Unit event, for signals that carry no value.
 */
fun MutableLiveData<Event<Unit>>.postUnitEvent() {
    postEvent(Unit)
}

/**
 * Same as postEvent: wraps the value in a new one-shot Event and posts it.
 */
fun <T> MutableLiveData<Event<T>>.post(value: T) {
    postEvent(value)
}
