/*
 * Holds the loaded document detail and the one-shot events the fragment observes. selectDocument
 * routes a document code by upload type: ID to the toggle event, SELFIE to the selection event,
 * and any other type to a bottom sheet of pick options. prepareUpload builds the key/value pairs
 * the upload screen reads. Several fields are exposed under two names that point to the same
 * LiveData object, so a post through either name reaches every observer.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.net.Uri
import app.extensions.getResultValue
import app.extensions.isTrue
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.picker.BottomSheetFactory
import app.picker.BottomSheetLiveData
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData
import com.lorvonix.R
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.DocumentUploadType
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDetailUIModel
import com.lorvonix.domain.usecase.getamanitoken.GetAmaniTokenUseCase
import com.lorvonix.domain.usecase.getapplicationdocumentdetail.GetApplicationDocumentDetailUseCase
import events.Event
import javax.inject.Inject

class DocumentInfoViewModel @Inject constructor(
    resourceProvider: ResourceProviderImpl,
    val amaniTokenUseCase: GetAmaniTokenUseCase,
    val applicationDocumentDetailUseCase: GetApplicationDocumentDetailUseCase,
) : BaseViewModel2() {

    @JvmField val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Left public because the fragment writes the init info, detail and loading values directly
     * from its load chain.
     */
    val _initInfo = null.toMutableLiveData<Event<AmaniInitInfoUIModel>>()
    val initInfo = _initInfo

    val _detail = null.toMutableLiveData<ApplicationDocumentDetailUIModel?>()
    @JvmField val detail = _detail

    val _loading = null.toMutableLiveData<Event<Boolean>>()
    val loading = _loading

    private val _toggle = null.toMutableLiveData<Event<Pair<String, Boolean>>>()
    val toggle = _toggle

    private val _selection = null.toMutableLiveData<Event<String>>()
    val selection = _selection

    private val _error = null.toMutableLiveData<Event<Pair<String, Any>>>()
    val error = _error

    private val _bitmap = null.toMutableLiveData<Bitmap?>()
    val bitmap = _bitmap

    /** The captured image, as the capture callbacks post it. */
    @JvmField val bitmapState = _bitmap

    /** Carries true when the preview's upload is confirmed. */
    @JvmField val readyEvent = MutableLiveData<Event<Boolean>>()

    private val _uploading = null.toMutableLiveData<Event<Boolean>>()
    val uploading = _uploading

    private val _result = null.toMutableLiveData<Event<Array<Pair<String, Any>>>>()
    val result = _result

    /**
     * Created on first use, which is when the fragment calls show on it in bindObservers.
     */
    val bottomSheetState by lazy { BottomSheetLiveData() }

    /** The way picked in the sheet for a document code: a file or a capture. */
    @JvmField val errorState = MutableLiveData<Event<Pair<String, PickOption>>>()

    /**
     * A null code shows the generic error and posts no event. Only ID and SELFIE details skip the
     * sheet; a null detail or any other type falls through to it.
     */
    fun selectDocument(selection: String?) {
        val safeSelection = selection
        if (safeSelection != null) {
            val uploadType = detail.value?.uploadType
            when (uploadType) {
                DocumentUploadType.ID -> {
                    // The flag is the negation of the current loading value, with no value
                    // counting as not loading. For example, when loading holds false, the pair
                    // carries true.
                    _toggle.postSuccess(
                        safeSelection to (!(loading.getResultValue()?.isTrue() ?: false)),
                    )
                }

                DocumentUploadType.SELFIE -> {
                    _selection.postSuccess(
                        safeSelection
                    )
                }

                else -> {
                    bottomSheetState.postValue(
                        Event(
                            BottomSheetFactory.SheetConfig<String>().apply {
                                title = resourceProvider.getString(R.string.contract_application_document_select_country_title)
                                // Lists one label per PickOption in its declared order. The picked
                                // position and label are passed on together with this code.
                                items = PickOption.options.map { resourceProvider.getString(it.labelRes) }
                                onSelect = { position, label -> PickResultListener(this@DocumentInfoViewModel, safeSelection).invoke(position, label) }
                            }
                        )
                    )
                }
            }
        } else {
            showGenericError(resourceProvider)
        }
    }

    fun canUpload(): Boolean {
        val uploadEnabled = detail.value?.isDoubleSided.isTrue()
        val isLoading = loading.getResultValue().isTrue()
        // Uses the non-short-circuit and, so both values are always read. The result is true only
        // when double-sided is true and loading is not.
        return (uploadEnabled) and !(isLoading)
    }

    fun prepareUpload(documentUri: Uri?) {
        // Uploading is posted before the checks, so observers see it even when the detail is
        // incomplete.
        _uploading.postSuccess(true)
        val code = detail.value?.code
        val uploadType = detail.value?.uploadType
        val request = mutableListOf<Pair<String, Any>>()
        // With the code and type set and a picked URI, the array has three pairs. From a cancelled
        // pick it has two, with no "document_uri".
        if (code != null && uploadType != null) {
            request.add("document_code" to code)
            request.add("document_upload_type" to uploadType)

            if (documentUri != null) {
                request.add("document_uri" to documentUri.toString())
            }
            _result.postSuccess(request.toTypedArray())
        } else {
            showGenericError(resourceProvider)
        }
    }

    /** The overlay shown while the Amani login runs. */
    fun getProgressController() = overlayManager

    /** True when the preview may go on to the upload (see canUpload). */
    fun isReady(): Boolean = canUpload()

    /** Goes on to the upload screen with the picked file, if any. */
    fun proceed(documentUri: Uri?) = prepareUpload(documentUri)

    /** After a successful Amani login, the capture of this document starts. */
    fun getUploader(): Uploader = Uploader()

    /**
     * Being inner, it reads the detail when upload runs, not when it is created.
     */
    inner class Uploader {
        fun upload() = selectDocument(detail.value?.code)
    }
}
