package host

import com.lorvonix.ui.home.HostViewModel

/**
 * Tab callback of [HostViewModel], created once with the view model that owns the tabs.
 */
class HostTabsCallback(private val viewModel: HostViewModel)
