/*
 * Serves ResourceProvider lookups through the injected provider and builds a DislikesHelper around
 * itself during construction.
 */
package com.lorvonix.ui.feedback.dislikes

import viewmodel.BaseViewModel
import dislikehelpers.DislikesHelper
import dislikehelpers.FeedbackTracker
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider

/**
 * String lookups from ResourceProvider are delegated to resourceProvider.
 */
class DislikesViewModel(resourceProvider: ResourceProviderImpl) : BaseViewModel(), ResourceProvider by resourceProvider {

    private val helper: DislikesHelper

    init {
        // The helper receives this view model, which also carries the delegated ResourceProvider
        // methods.
        helper = DislikesHelper(this)
        FeedbackTracker()
    }
}
