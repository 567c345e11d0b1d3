/*
 * Debug screen that hosts a ProgressViewModel, hands it to the ProgressActivity base through
 * getViewModel and routes its result events to handleResult.
 */
package com.lorvonix.ui.debug

import androidx.activity.viewModels
import com.lorvonix.R
import events.EventObserver
import progress.ProgressActivity
import app.progress.ProgressViewModel
import app.viewmodel2.BaseViewModel2

class DebugActivity : ProgressActivity() {
    companion object {
        private const val INITIAL_STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_debug

    private val viewModel: ProgressViewModel by viewModels()

    override fun getViewModel(): BaseViewModel2 = viewModel

    override fun setupViews() {}

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the activity as lifecycle owner, after the base class sets up its own
        // observers.
        viewModel.result.observe(this, EventObserver { handleResult(it) })
    }
}
