package com.lorvonix.ui.feedback.praises

import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider

/**
 * Only adds ResourceProvider, delegated to resourceProvider, on top of BaseViewModel.
 */
class PraisesViewModel(resourceProvider: ResourceProviderImpl) : BaseViewModel(), ResourceProvider by resourceProvider
