package com.lorvonix.ui.feedback.praises

import base.BaseViewModel
import repository.NextTripRepository
import resource.ResourceProvider

/**
 * Only adds ResourceProvider, delegated to nextTripRepository, on top of BaseViewModel.
 */
class PraisesViewModel(nextTripRepository: NextTripRepository) : BaseViewModel(), ResourceProvider by nextTripRepository
