/*
 * Hosts a bottom tab bar whose tabs come from the host view model's bottomTabs, and routes tab
 * selections to a TabNavigator held in stateHolder. The navigator's tab type and fragment tag are
 * saved in onSaveInstanceState and written back in onCreate, before setupViews reads the tab type
 * to pick which tab starts selected. An intent extra can then override that selection once.
 * Selections posted by the tabs view model reach ActionHandler(4, this) through an observer, and
 * handleBackPress falls back to index 0 when the navigator is away from the default tab.
 */
package com.lorvonix.ui.home

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import announcement.AnnouncementListState
import app.home.viewmodel.HostFragmentBase
import com.lorvonix.ui.home.HostViewModel
import app.dispatch.ActionHandler
import app.home.viewmodel.HomeTabsViewModel
import app.binding.TabsBinding
import com.lorvonix.R
import events.EventObserver
import ui.main.MainViewModel
import navigation.TabNavigator
import candidate.onboarding.CandidateFormState
import tabs.TabType

class HostFragment : HostFragmentBase<HomeTabsViewModel, TabsBinding>() {

    private val hostViewModel by viewModels<HostViewModel>()
    /** Bound to the tab layout (fragment_host): its tab listener posts the selected tab. */
    private val tabsViewModel by viewModels<HomeTabsViewModel>()
    private val sharedViewModel by activityViewModels<MainViewModel>()

    /**
     * Must be assigned before bindObservers runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var announcementListState: AnnouncementListState

    /** The app options the tab callbacks read. */
    lateinit var options: CandidateFormState

    /**
     * Lazy, so the first read (onRestoreState, setupViews or onResume) builds the navigator.
     */
    val stateHolder by lazy { TabNavigator(this) }

    /**
     * Starts at 0, so the first tab is selected when the navigator has no tab type.
     */
    var selectedTabIndex = 0

    /**
     * Never reassigned, so shouldKeepAlive always returns true.
     */
    private val enabled = true

    companion object {
        val defaultTab = TabType.HOME
    }

    override fun getLayoutId() = R.layout.fragment_host

    /**
     * Gives the host view model, while the viewModel property below gives the tabs view model.
     */
    fun viewModel() = hostViewModel

    override val viewModel get() = tabsViewModel

    fun shouldKeepAlive() = enabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab saved in onSaveInstanceState is restored before the views pick the selected tab.
        savedInstanceState?.let { onRestoreState(it) }
    }

    override fun onResume() {
        super.onResume()
        // Accessing the navigator creates it if it does not exist yet
        stateHolder
    }

    override fun setupViews(view: View) {
        val tabs = viewModel().bottomTabs.value
        stateHolder.tabType?.let { tabType ->
            val tabIndex = tabs.indexOfFirst { it.type == tabType }
            // indexOfFirst gives -1 when no tab has the saved type, and coerceAtLeast turns that
            // into 0, the first tab.
            selectedTabIndex = tabIndex.coerceAtLeast(0)
        }

        val defaultColorStateListDrawable =
            ContextCompat.getColorStateList(requireContext(), R.color.blueGray)

        val selectedTabColorStateListDrawable =
            ContextCompat.getColor(requireContext(), R.color.white)

        // Create tabs
        tabs.forEachIndexed { index, tab ->
            val tabView: View = layoutInflater.inflate(
                R.layout.tab_bottom_navigation_menu,
                binding.tabs,
                false
            )
            // Each inflated tab must contain tabBadge, imageView and textView; a missing one fails
            // with an exception that names the resource.
            if (ViewBindings.findChildViewById<TextView>(tabView, R.id.tabBadge) == null) {
                throw NullPointerException("Missing required view with ID: ".plus(tabView.resources.getResourceName(R.id.tabBadge)))
            }
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(tabView, R.id.imageView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(tabView.resources.getResourceName(R.id.imageView)))
            val textView: TextView = ViewBindings.findChildViewById<AppCompatTextView>(tabView, R.id.textView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(tabView.resources.getResourceName(R.id.textView)))
            // The tab layout's root is used directly as the tab's custom view and must be a
            // LinearLayout, or the cast throws.
            val tabLayout: LinearLayout = tabView as LinearLayout

            imageView.setImageResource(tab.iconRes)
            textView.setText(tab.title)

            // Only the tab type with ordinal 2 uses the fixed colour
            when (tab.type.ordinal) {
                // Tabs of ordinal 2 get a single white colour; the others get the blueGray colour
                // state list.
                2 -> textView.setTextColor(selectedTabColorStateListDrawable)
                else -> textView.setTextColor(defaultColorStateListDrawable)
            }

            val newTab = binding.tabs.newTab()
            newTab.customView = tabLayout
            // Only the tab whose index equals selectedTabIndex is added as selected.
            binding.tabs.addTab(newTab, index == selectedTabIndex)
        }

        // Navigation intent for internal redirections
        activity?.intent?.let {
            if (it.hasExtra("selectedTab")) {
                // Clears any pending tab before the intent's index takes over; a missing value
                // falls back to 0.
                viewModel().pendingTab.value = null
                val selectedScreenIndex = it.getIntExtra("selectedTab", 0)
                selectTab(selectedScreenIndex)
                // Removed so a later setupViews on the same intent does not reselect it.
                it.removeExtra("selectedTab")
            }
        }

        setFragmentResultListener("LOYALTY_ACHIEVEMENT") { _, _ ->
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The tab type may be null; onRestoreState then reads it back as null.
        outState.putSerializable("stateTabType", stateHolder.tabType)
        outState.putString("stateFragmentTag", stateHolder.fragmentTag)
        super.onSaveInstanceState(outState)
    }

    fun handleBackPress(): Boolean {
        // A null tab type also differs from the default, so back still moves to index 0 and is
        // consumed.
        if (stateHolder.tabType != defaultTab) {
            selectTab(0)
            return true
        }
        return false
    }

    fun onRestoreState(savedInstanceState: Bundle) {

        // From API 33 the typed getSerializable is used; older versions cast, yielding null for a
        // missing or mismatched value.
        stateHolder.tabType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            savedInstanceState.getSerializable("stateTabType", TabType::class.java)
        else
            @Suppress("DEPRECATION") (savedInstanceState.getSerializable("stateTabType") as? TabType)
        stateHolder.fragmentTag = savedInstanceState.getString("stateFragmentTag")
    }

    fun getFragmentTag() = "HOST"

    override fun bindObservers() {
        super.bindObservers()

        // Set observers

        hostViewModel.overlayManager.attach(activity)
        // Both managers are attached to the current activity each time observers are bound.
        hostViewModel.dialogManager.attach(activity)

        hostViewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
        })

        // A selected tab is shown in the tab container.
        viewModel.selectedTab.observe(viewLifecycleOwner, EventObserver(ActionHandler(4, this)))

        hostViewModel.infoEvent.observe(viewLifecycleOwner, EventObserver {
        })

        sharedViewModel.tabEvent.observe(
            viewLifecycleOwner, EventObserver {
            }
        )

        announcementListState.announcements.observe(viewLifecycleOwner) {

        }
    }

    fun selectTab(index: Int) {
        // The index is stored even when out of range; getTabAt then gives null and nothing is
        // selected.
        selectedTabIndex = index
        val tab = binding.tabs
            .getTabAt(index)
        tab?.select()
    }
}
