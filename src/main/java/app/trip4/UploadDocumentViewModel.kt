/*
 * Drives an upload progress screen. startUpload fakes progress in random steps until it reaches
 * 100, and finishDocumentUpload ends the upload, running the upload use case only when the earlier
 * step succeeded. finishedUpload then sets every displayed field to a success or failure state.
 * result carries the outcome to the screen, either by itself two seconds after success or when the
 * main button is pressed. Each ...Data field is the same live data object as the field declared
 * just before it.
 */
package app.trip4

import androidx.lifecycle.viewModelScope
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.extensions.unboxIntOrZero
import app.feedback2.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.domain.usecase.uploadapplicationdocumentusecase.UploadApplicationDocumentUseCase
import events.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class UploadDocumentViewModel(
    c: ResourceProvider,
    private val uploadUseCase: UploadApplicationDocumentUseCase
) : BaseViewModel2() {

    private val context = c

    val progress = 0.toMutableLiveData()
    @JvmField val progressData = progress

    val title = c.getString(R.string.uploading).toMutableLiveData()
    @JvmField val titleData = title

    val message = c.getString(R.string.message_upload_document).toMutableLiveData()
    @JvmField val messageData = message

    val uploadFinished = false.toMutableLiveData()
    @JvmField val uploadFinishedData = uploadFinished

    val closeEnabled = true.toMutableLiveData()
    @JvmField val closeEnabledData = closeEnabled

    val iconRes = null.toMutableLiveData<Int?>()
    @JvmField val iconResData = iconRes

    // public event indicating that process is finished
    val result = null.toMutableLiveData<Event<Boolean>?>()
    val resultData = result

    /**
     * A failed step skips the use case. A use case error goes to showError and leaves the progress
     * fields untouched.
     */
    fun finishDocumentUpload(documentCode: String, success: Boolean) {
        if (!success) {
            finishedUpload(false)
        } else {
            execute(this,
                { uploadUseCase.execute(documentCode) },
                { finishedUpload(true) },
                { result -> showError(result, context, DefaultErrorMessage()) }
            )
        }
    }

    fun finishedUpload(success: Boolean) {
        progress.postValue(100)
        uploadFinished.postValue(true)
        // Closing stays enabled only on success, and uploadClick reads this value back as the
        // outcome.
        closeEnabled.postValue(success)
        if (success) {
            iconRes.value = R.drawable.ic_doc_done
            title.value = context.getString(R.string.upload_document_success)
            message.value = context.getString(R.string.upload_document_success_message)
            // On success the screen also closes by itself, receiving Event(true) two seconds
            // later.
            viewModelScope.launch {
                delay(2000L)
                result.postValue(Event(success))
            }
        } else {
            iconRes.postValue(R.drawable.ic_close_modal)
            title.postValue(context.getString(R.string.upload_document_failed))
            message.postValue(context.getString(R.string.upload_document_failed_message))
        }
    }

    /** The upload callbacks' name for finishDocumentUpload. */
    fun updatePreference(documentCode: String, success: Boolean) = finishDocumentUpload(documentCode, success)

    /**
     * The main button closes the screen once the upload has ended, carrying its outcome.
     */
    fun uploadClick() {
        if (uploadFinished.value == true) {
            result.postValue(Event(closeEnabled.value == true))
        }
    }

    // progress simulation
    fun startUpload() {
        viewModelScope.launch {
            // do next iteration with a small delay to simulate progressing
            delay(250L)

            if (progressData.value.unboxIntOrZero() >= 100) {
                return@launch
            }

            // Steps range from 0 to 9, so progress can stay put. From 95, a step of 8 gives 103,
            // which is capped to 100, and the next iteration then returns.
            val nextProgress = progressData.value.unboxIntOrZero() + Random.nextInt(10)
            val newProgress = if (nextProgress <= 100) nextProgress else 100
            progress.value = newProgress
            // Each call schedules the next iteration, so the loop runs until progress holds 100,
            // including a 100 set by finishedUpload.
            startUpload()
        }
    }
}
