/*
 * Feeds each ViewModel event to a UiEventHandler while the fragment's view is started.
 */
package app.sysaVia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Collects UI states from the ViewModel and handles them.
 */
internal suspend fun SysaViaWebViewFragment.collectUIState() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops below STARTED and restarts after, getting the StateFlow's current event
        // again.
        viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            viewModel.uiEvents.collect(UiEventHandler(this@collectUIState))
        }
    }
}
