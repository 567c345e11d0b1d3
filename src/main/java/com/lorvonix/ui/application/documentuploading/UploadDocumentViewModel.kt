/*
 * Drives a document upload screen. startUpload animates a progress value in random steps.
 * finishDocumentUpload either shows failure at once or runs the upload use case and shows success
 * when it returns. Both end paths go through finishedUpload, which forces progress to 100 (this
 * also stops the animation loop) and then sets the finished flag, the success flag, the icon and
 * the texts. Only success schedules the navigation event, two seconds later. Use case errors go to
 * showError and leave the screen in its uploading state.
 */
package com.lorvonix.ui.application.documentuploading

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.R
import com.lorvonix.domain.usecase.uploadapplicationdocumentusecase.UploadApplicationDocumentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as AppResourceProvider
import app.extensions.launchUseCase
import extensions.orZero
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider

@HiltViewModel
class UploadDocumentViewModel @Inject constructor(
    resourceProvider: AppResourceProvider,
    private val uploadDocumentUseCase: UploadApplicationDocumentUseCase,
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    private val progressData = 0.toMutableLiveData()
    val progress: LiveData<Int> = progressData

    private val progressTextData =
        resourceProvider.getString(R.string.document_uploading_progress_text).toMutableLiveData()
    val progressText: LiveData<String> = progressTextData

    private val resultTextData =
        resourceProvider.getString(R.string.document_uploading_progress_result_text).toMutableLiveData()
    val resultText: LiveData<String> = resultTextData

    private val finishedData = false.toMutableLiveData()
    val finished: LiveData<Boolean> = finishedData

    /**
     * Starts true, so observers see success until finishedUpload posts the real result.
     */
    private val successData = true.toMutableLiveData()
    val success: LiveData<Boolean> = successData

    /**
     * Stays null until finishedUpload picks the success or failure drawable.
     */
    private val iconData = (null as Int?).toMutableLiveData()
    val icon: LiveData<Int?> = iconData

    private val navigationData = (null as Event<Boolean>?).toMutableLiveData()
    val navigation: LiveData<Event<Boolean>?> = navigationData

    fun finishDocumentUpload(documentCode: String, success: Boolean) {
        // When the caller reports failure, the use case is not run and the failure state is shown
        // at once.
        if (success.not()) {
            finishedUpload(success = false)
            return
        }

        launchUseCase(
            useCase = { uploadDocumentUseCase(documentCode) },
            onSuccess = { finishedUpload(success = true) },
            onError = { error ->
                showError(error, resourceProvider)
            }
        )
    }

    // Advances the displayed progress by a random step every 250 ms until it reaches 100.
    fun startUpload() {
        viewModelScope.launch {
            delay(250)
            if (progress.value.orZero() >= 100) return@launch
            // Random.nextInt(10) yields 0 to 9, so a tick may add nothing; from 95 a step of 9
            // gives 104, which is clamped to 100 and ends the loop on the next tick.
            progressData.value = (progress.value.orZero() + Random.nextInt(10)).let {
                if (it <= 100) it else 100
            }
            // Calling itself again starts a new coroutine for the next tick; once finishedUpload
            // posts 100, the next check returns.
            startUpload()
        }
    }

    private fun finishedUpload(success: Boolean) {
        progressData.postValue(100)
        finishedData.postValue(true)
        successData.postValue(success)
        if (success) {
            iconData.value = R.drawable.ic_success
            progressTextData.value =
                resourceProvider.getString(R.string.document_uploading_success_text)
            resultTextData.value =
                resourceProvider.getString(R.string.document_uploading_success_result_text)
            // The 2000 ms delay leaves the success state on screen before the navigation event is
            // posted.
            viewModelScope.launch {
                delay(2000)
                navigationData.postValue(Event(success))
            }
        } else {
            iconData.postValue(R.drawable.ic_fail)
            progressTextData.postValue(
                resourceProvider.getString(R.string.document_uploading_failure_text)
            )
            resultTextData.postValue(
                resourceProvider.getString(R.string.document_uploading_failure_result_text)
            )
        }
    }
}
