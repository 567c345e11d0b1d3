/*
 * Holds an application status model and an integer progress value for the status screen. Each is a
 * read-only LiveData over a private mutable holder starting at null.
 */
package com.lorvonix.ui.application.applicationstatus

import androidx.lifecycle.LiveData
import com.lorvonix.domain.model.uimodel.ApplicationStatusUIModel
import com.lorvonix.domain.usecase.checkapplicationstatus.CheckApplicationStatusUseCase
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveData
import app.resources.ResourceProvider

class ApplicationStatusViewModel(
    resourceProvider: ResourceProviderImpl,
    private val checkApplicationStatusUseCase: CheckApplicationStatusUseCase
) : BaseViewModel() {

    /**
     * Keeps the injected implementation typed as the ResourceProvider interface it is assigned to.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    private val mutableStatus = mutableLiveData<ApplicationStatusUIModel?>(null)
    val status: LiveData<ApplicationStatusUIModel?> = mutableStatus

    private val mutableProgress = mutableLiveData<Int?>(null)
    val progress: LiveData<Int?> = mutableProgress
}
