/*
 * Drives a document detail screen, where the currently loaded document detail decides what
 * selecting a document does, whether upload is allowed and which upload parameters are sent.
 * Results go out through LiveData, most wrapped in Event. The methods read documentDetail.value at
 * call time, so a missing detail or field leads to the error or default branch.
 */
package com.lorvonix.ui.application.documentinfo

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import com.lorvonix.R
import com.lorvonix.domain.model.DocumentUploadType
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDetailUIModel
import com.lorvonix.domain.usecase.getamanitoken.GetAmaniTokenUseCase
import com.lorvonix.domain.usecase.getapplicationdocumentdetail.GetApplicationDocumentDetailUseCase
import jf.StateFactory
import kr.OnDocumentOptionClick
import viewmodel.BaseViewModel
import events.Event
import np.OptionsSheetBuilder
import np.OptionsSheetLiveData
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.isTrue
import rm.latestValue
import app.extensions.mutableLiveData
import app.extensions.postEvent
import app.resources.ResourceProvider

class DocumentInfoViewModel(
    resourceProvider: ResourceProviderImpl,
    private val getAmaniTokenUseCase: GetAmaniTokenUseCase,
    private val getApplicationDocumentDetailUseCase: GetApplicationDocumentDetailUseCase
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    private val mutableAmaniInitInfo = mutableLiveData<Event<AmaniInitInfoUIModel>?>(null)
    val amaniInitInfo: LiveData<Event<AmaniInitInfoUIModel>?> = mutableAmaniInitInfo

    private val mutableDocumentDetail = mutableLiveData<ApplicationDocumentDetailUIModel?>(null)
    val documentDetail: LiveData<ApplicationDocumentDetailUIModel?> = mutableDocumentDetail

    private val mutableBoolState = mutableLiveData<Event<Boolean>?>(null)
    val boolState: LiveData<Event<Boolean>?> = mutableBoolState

    private val mutableStringBoolEvent = mutableLiveData<Event<Pair<String, Boolean>>?>(null)
    val stringBoolEvent: LiveData<Event<Pair<String, Boolean>>?> = mutableStringBoolEvent

    private val mutableStringEvent = mutableLiveData<Event<String>?>(null)
    val stringEvent: LiveData<Event<String>?> = mutableStringEvent

    private val mutableStringIntEvent = mutableLiveData<Event<Pair<String, Int>>?>(null)
    val stringIntEvent: LiveData<Event<Pair<String, Int>>?> = mutableStringIntEvent

    private val mutableBitmap = mutableLiveData<Bitmap?>(null)
    val bitmap: LiveData<Bitmap?> = mutableBitmap

    private val mutableUploading = mutableLiveData<Event<Boolean>?>(null)
    val uploading: LiveData<Event<Boolean>?> = mutableUploading

    private val mutableUploadParams = mutableLiveData<Event<Array<Pair<String, Any?>>>?>(null)
    val uploadParams: LiveData<Event<Array<Pair<String, Any?>>>?> = mutableUploadParams

    // Holder for the document options sheet, created on first use
    private val scope = StateFactory.lazyState { OptionsSheetLiveData() }

    fun onDocumentSelected(code: String?) {
        // A null code cannot be routed, so the base error is posted and nothing else happens.
        if (code == null) {
            postGenericError(resourceProvider)
            return
        }
        // A missing detail, or an upload type other than ID or SELFIE, falls through to the
        // options sheet branch.
        when (documentDetail.value?.uploadType) {
            DocumentUploadType.ID -> {
                // For ID, the code is paired with the negation of the latest boolState value as
                // read through isTrue.
                val flipped = !boolState.latestValue.isTrue
                postEvent(mutableStringBoolEvent, code to flipped)
            }
            DocumentUploadType.SELFIE -> postEvent(mutableStringEvent, code)
            else -> OptionsSheetBuilder
                .Builder()
                .apply {
                    // The option click listener is built with the selected code.
                    listener = OnDocumentOptionClick(this@DocumentInfoViewModel, code)
                    setTitle(
                        resourceProvider.getString(R.string.document_info_document_options_title)
                    )
                    // The finished builder is then posted as an Event through the sheet holder,
                    // and reading scope.value here creates that holder on first use.
                    items = resourceProvider.documentOptions.toMutableList()
                }.let { scope.value.postValue(Event(it)) }
        }
    }

    /**
     * True only when the detail reports uploadable and the latest boolState is not true; a missing
     * detail gives false.
     */
    val isUploadAllowed: Boolean
        get() =
            documentDetail.value?.isUploadable.isTrue and !boolState.latestValue.isTrue

    fun submitDocumentUri(uri: Uri?) {
        // Uploading is posted before the parameters are checked, so it also goes out on the error
        // path.
        postEvent(mutableUploading, true)
        // Parameters exist only when both code and uploadType are set, and the URI is appended as
        // a string when given. For example, code "A", type SELFIE and a null URI give two pairs:
        // document_code and document_upload_type.
        val params: Array<Pair<String, Any?>>? = documentDetail.value
            ?.code
            ?.let { id ->
                documentDetail.value
                    ?.uploadType
                    ?.let { type ->
                        mutableListOf<Pair<String, Any?>>(
                            "document_code" to id,
                            "document_upload_type" to type
                        )
                            .apply { uri?.let { add("document_uri" to it.toString()) } }
                            .toTypedArray()
                    }
            }
        if (params != null) {
            postEvent(mutableUploadParams, params)
        } else {
            postGenericError(resourceProvider)
        }
    }

}
