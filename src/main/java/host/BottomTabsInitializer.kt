package host

import com.lorvonix.ui.home.HostViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import tabs.TabItem

/**
 * Lazy initializer of [HostViewModel.bottomTabs]: builds the bottom navigation tabs, in the order of
 * [HostViewModel.TABS], the first time they are read.
 */
class BottomTabsInitializer(private val viewModel: HostViewModel) : () -> MutableStateFlow<List<TabItem>> {

    override fun invoke(): MutableStateFlow<List<TabItem>> = MutableStateFlow(HostViewModel.TABS.toList())
}
