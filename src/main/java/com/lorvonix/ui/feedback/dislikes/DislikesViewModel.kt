package com.lorvonix.ui.feedback.dislikes

import base.BaseViewModel
import dislikehelpers.DislikesHelper
import dislikehelpers.FeedbackTracker
import repository.NextTripRepository
import resource.ResourceProvider

/**
 * String lookups from ResourceProvider are delegated to nextTripRepository.
 */
class DislikesViewModel(nextTripRepository: NextTripRepository) : BaseViewModel(), ResourceProvider by nextTripRepository {

    private val helper: DislikesHelper

    init {
        // The helper gets this view model during construction, so it must not rely on state that
        // is declared after this block.
        helper = DislikesHelper(this)
        FeedbackTracker()
    }
}
