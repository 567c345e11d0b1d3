package com.lorvonix.ui.feedback.praises

import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider

/**
 * Only adds ResourceProvider, delegated to nextTripRepository, on top of BaseViewModel.
 */
class PraisesViewModel(nextTripRepository: ResourceProviderImpl) : BaseViewModel(), ResourceProvider by nextTripRepository
