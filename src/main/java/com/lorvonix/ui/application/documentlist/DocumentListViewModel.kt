package com.lorvonix.ui.application.documentlist

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO
import com.lorvonix.domain.usecase.completeapplication.CompleteApplicationUseCase
import com.lorvonix.domain.usecase.getapplicationdocumentlist.GetApplicationDocumentListUseCase
import jf.StateFactory
import viewmodel.BaseViewModel
import events.Event
import np.OptionsSheetLiveData
import app.feedback2.ResourceProvider as NextTripRepository
import app.extensions.mutableLiveData
import app.resources.ResourceProvider

class DocumentListViewModel(
    resourceProvider: NextTripRepository,
    private val completeApplicationUseCase: CompleteApplicationUseCase,
    private val getApplicationDocumentListUseCase: GetApplicationDocumentListUseCase
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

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
}
