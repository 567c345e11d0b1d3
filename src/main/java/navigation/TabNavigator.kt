package navigation

import androidx.fragment.app.Fragment
import tabs.TabType

/**
 * Keeps one fragment per bottom tab in the host fragment's container: the shown tab is added (or
 * shown again) and the others are hidden, so their state survives switching. [tabType] and
 * [fragmentTag] name the tab on screen and are saved with the host's state.
 */
class TabNavigator(private val host: Fragment) {

    var tabType: TabType? = null

    var fragmentTag: String? = null

    val currentTab: TabType?
        get() = tabType

    /**
     * Shows [tab] in [containerId], hiding the other tabs there. A tab not yet added goes in under
     * [tag] (or its own tag, or its class name when it has none); [type] becomes the shown tab.
     */
    fun showTab(containerId: Int, tab: Fragment, tag: String? = null, type: TabType? = null) {
        val fragmentManager = host.childFragmentManager
        val tag = tab.tag ?: tag ?: tab.javaClass.name
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it.id == containerId && it !== tab && !it.isHidden }
            .forEach { transaction.hide(it) }
        if (tab.isAdded) transaction.show(tab) else transaction.add(containerId, tab, tag)
        transaction.commitNowAllowingStateLoss()
        fragmentTag = tag
        tabType = type ?: tabType
    }

}
