package com.lorvonix.ui.application.documentlist

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO
import com.lorvonix.domain.usecase.completeapplication.CompleteApplicationUseCase
import com.lorvonix.domain.usecase.getapplicationdocumentlist.GetApplicationDocumentListUseCase
import jf.StateFactory
import app.viewmodel2.BaseViewModel2
import events.Event
import app.picker.BottomSheetLiveData as OptionsSheetLiveData
import app.extensions.execute
import app.document.CompleteApplicationErrorHandler
import app.document.CompleteApplicationInvoker
import app.document.CompleteApplicationSuccessHandler
import app.document.GetDocumentListInvoker
import app.document.GetDocumentListResultHandler
import result.ApiResult
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveData
import app.resources.ResourceProvider
import com.lorvonix.R

class DocumentListViewModel(
    resourceProvider: ResourceProviderImpl,
    val completeApplicationUseCase: CompleteApplicationUseCase,
    val getApplicationDocumentListUseCase: GetApplicationDocumentListUseCase
) : BaseViewModel2() {

    val resourceProvider: ResourceProvider = resourceProvider

    private val mutableDocuments = mutableLiveData<List<ApplicationDocumentDTO>?>(null)
    val documents: LiveData<List<ApplicationDocumentDTO>?> = mutableDocuments

    /**
     * Unlike the other fields, canComplete starts as false, so its observers never see null.
     */
    private val mutableCanComplete = mutableLiveData(false)
    val canComplete: LiveData<Boolean> = mutableCanComplete

    /**
     * Both events wrap their values in Event and start as null until something is posted.
     */
    private val mutableCompleteEvent = mutableLiveData<Event<Boolean>?>(null)
    val completeEvent: LiveData<Event<Boolean>?> = mutableCompleteEvent

    private val mutableMessageEvent = mutableLiveData<Event<String>?>(null)
    val messageEvent: LiveData<Event<String>?> = mutableMessageEvent

    // Holder for the options sheet, created on first use
    private val optionsSheet = StateFactory.lazyState { OptionsSheetLiveData() }

    /** The names the document-list screen and its helpers use for the states above. */
    val getDocumentListUseCase: GetApplicationDocumentListUseCase get() = getApplicationDocumentListUseCase
    val documentListResult get() = mutableDocuments
    val isCompletable get() = mutableCanComplete
    @Suppress("UNCHECKED_CAST")
    val completeApplicationSuccess get() = mutableCompleteEvent as androidx.lifecycle.MutableLiveData<Event<Boolean>>
    val bottomSheet: Lazy<OptionsSheetLiveData> get() = optionsSheet
    val bottomSheetLiveData: OptionsSheetLiveData get() = optionsSheet.value

    /** The names the list binding and the option sheet read. */
    @JvmField val context: ResourceProvider = resourceProvider
    @JvmField val enabled: LiveData<Boolean> = mutableCanComplete
    @JvmField val selectedOptionCode: androidx.lifecycle.MutableLiveData<String> = androidx.lifecycle.MutableLiveData()
    @JvmField val selectedOption = selectedOptionCode

    /** Carries the code of the document whose detail screen should open. */
    private val mutableReUploadClickEvent = mutableLiveData<Event<String>?>(null)
    val reUploadClickEvent: LiveData<Event<String>?> = mutableReUploadClickEvent

    /** Loads the candidate's documents and whether the application can be completed. */
    fun getDocumentList() {
        execute({ GetDocumentListInvoker(this)() }, { GetDocumentListResultHandler(this)(it) })
    }

    /** Sends the application; success posts completeEvent, a failure shows the error. */
    fun completeApplication() {
        execute({ CompleteApplicationInvoker(this)() }, { CompleteApplicationSuccessHandler(this)(it) },
            { CompleteApplicationErrorHandler(this)(it) })
    }

    /** Opens the detail of a document. */
    fun onDocumentClick(document: ApplicationDocumentDTO) {
        mutableReUploadClickEvent.value = Event(document.code)
    }

    /** Shows the failure with the given fallback message handler. */
    fun handleErrorResponse(error: ApiResult.Failure, resources: ResourceProvider, callback: () -> Unit) {
        showError(error, resources, callback)
    }

    /** Asks the driver to download the driver app once the application is sent. */
    fun showAppDownloadConfirmation() {
        showAlert(resourceProvider.getString(R.string.contract_application_document_download_app_message))
    }
}
