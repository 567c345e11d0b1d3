package com.dranebex.ui.utils.extensions

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem

import androidx.annotation.IdRes
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranebex.ui.R

import androidx.navigation.NavController

/**
 * Returns the reselected item's graph to its start destination and keeps the start destination
 * itself, because inclusive is false.
 */
private fun onItemReselected(
    array: SparseArray<String>,
    fragmentManager: FragmentManager,
    item: MenuItem
) {
    val selectedFragment = fragmentManager.findFragmentByTag(array[item.itemId]) as NavHostFragment

    val navController = selectedFragment.navController

    navController.popBackStack(
        navController.graph.startDestinationId,
        false,
        false
    )
}

/**
 * Compares names up to backStackCount and returns false when that count is zero.
 */
private fun isOnBackStack(
    fragmentManager: FragmentManager,
    backStackName: String
): Boolean {
    val backStackCount = fragmentManager.backStackEntryCount
    for (index in 0 until backStackCount) {
        if (fragmentManager.getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}

private fun setupItemReselected(
    bottomNavigationView: BottomNavigationView,
    array: SparseArray<String>,
    fragmentManager: FragmentManager
) {
    bottomNavigationView.setOnNavigationItemReselectedListener { item ->
        onItemReselected(array, fragmentManager, item)
    }
}

private fun setupDeepLinks(
    bottomNavigationView: BottomNavigationView,
    navGraphMap: Map<Int, Bundle>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
) {
    // The entry index must match the loop in setupWithNavController, because both derive tags from
    // the entry position.
    navGraphMap.entries.forEachIndexed { index, entry ->
        val fragmentTag = getFragmentTag(index)

        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            fragmentTag,
            entry,
            containerId
        )

        // Handle deep link
        if (navHostFragment.navController.handleDeepLink(intent) &&
            bottomNavigationView.selectedItemId != navHostFragment.navController.graph.id
        ) {
            // Setting the selected item runs the selection listener, which swaps the fragments, so
            // this has to run after that listener is set.
            bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
        }
    }
}

/**
 * The tag depends only on the entry position, so the third entry gets "bottomNavigation#2".
 * Reordering navGraphMap changes which graph a tag refers to.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    entry: Map.Entry<Int, Bundle>,
    containerId: Int
): NavHostFragment {
    // If the Nav Host fragment exists, return it
    var navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?

    if (navHostFragment == null) {
        // Generate a new NavHostFragment and add it to the FragmentManager
        navHostFragment = NavHostFragment.create(entry.key, entry.value)
        // commitNow makes the fragment added before the caller reads its controller.
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, fragmentTag)
            .commitNow()
    }
    return navHostFragment
}

private fun detachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment
) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}

/**
 * Manages the various graphs needed for a [BottomNavigationView].
 *
 * For each graph in [navGraphMap] a [NavHostFragment] is found or created; the one of the
 * selected item is attached and the others are detached. Selecting an item swaps the
 * fragments, reselecting an item pops back to the start destination of its graph, and a
 * deep link in [intent] selects the matching item.
 *
 * @param containerId the id of the container view the [FragmentManager] uses for the fragments.
 * @return live data holding the navigation controller of the selected graph
 */
@Suppress("DEPRECATION")
internal fun BottomNavigationView.setupWithNavController(
    navGraphMap: Map<Int, Bundle>,
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    intent: Intent
): LiveData<NavController> {

    // Map of tags
    val graphIdToTagMap = SparseArray<String>()
    // Result. Mutable live data with the selected controller
    val selectedNavController = MutableLiveData<NavController>()

    // The loop runs in reverse, so index 0 is handled last and this stays 0 until then.
    var firstFragmentGraphId = 0

    // First create a NavHostFragment for each NavGraph ID, from the last entry to the first
    (navGraphMap.entries.size - 1 downTo 0).forEach { index ->
        val fragmentTag = getFragmentTag(index)

        // Find or create the Navigation host fragment
        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphMap.entries.elementAt(index),
            containerId
        )

        // Obtain its id
        val graphId = navHostFragment.navController.graph.id

        if (index == 0) {
            firstFragmentGraphId = graphId
        }

        // Save to the map
        graphIdToTagMap[graphId] = fragmentTag

        // Attach or detach nav host fragment depending on whether it's the selected item.
        if (selectedItemId == graphId) {
            // Update livedata with the selected graph
            selectedNavController.value = navHostFragment.navController
            // Only the first graph's host is made the primary navigation fragment at setup.
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            // Each unselected host is detached, so only one host is attached to the container.
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // Now connect selecting an item with swapping Fragments
    var selectedItemTag = graphIdToTagMap[selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    // The back stack listener reads this to decide whether to return the selection to the first
    // item.
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    // When a navigation item is selected
    setOnNavigationItemSelectedListener { item ->
        // Nothing is done once the fragment manager's state has been saved
        if (fragmentManager.isStateSaved) {
            return@setOnNavigationItemSelectedListener false
        }

        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        // Returning false leaves the current selection unchanged.
        if (selectedItemTag == newlySelectedItemTag) {
            return@setOnNavigationItemSelectedListener false
        }

        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

        // Attach our NavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            val fragmentTransaction = fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.nav_default_enter_anim,
                    R.anim.nav_default_exit_anim,
                    R.anim.nav_default_pop_enter_anim,
                    R.anim.nav_default_pop_exit_anim
                )
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)

            // Detach the first fragment once for every tag other than the selected one
            graphIdToTagMap.forEach { position, tag ->
                if (tag != newlySelectedItemTag) {
                    val fragment = fragmentManager.findFragmentByTag(firstFragmentTag)!!
                    fragmentTransaction.detach(fragment)
                }
            }

            // The entry is named with the first tag, which isOnBackStack later looks for.
            fragmentTransaction
                .addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        // This is updated even when no transaction ran, which happens when the first item is
        // selected.
        selectedItemTag = newlySelectedItemTag
        isOnFirstFragment = newlySelectedItemTag == firstFragmentTag
        // setValue is used because this listener runs on the main thread, so observers get the new
        // controller immediately.
        selectedNavController.setValue(selectedFragment.navController)

        true
    }
    // On item reselected, pop back stack to the start destination of the graph
    setupItemReselected(this, graphIdToTagMap, fragmentManager)
    // Handle deep link
    setupDeepLinks(this, navGraphMap, fragmentManager, containerId, intent)

    // Finally, ensure that we update our BottomNavigationView when the back stack changes
    val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        // When another item is shown and the entry named with the first tag is gone, the selection
        // returns to the first item.
        if (!isOnFirstFragment &&
            !isOnBackStack(fragmentManager, firstFragmentTag!!)) {
            selectedItemId = firstFragmentGraphId
        }

        // Reset the graph if there is no current destination
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                // Navigating to the graph id restarts a graph whose destination stack became
                // empty.
                controller.navigate(controller.graph.id, null, null, null)
            }
        }
    }
    fragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)

    return selectedNavController
}
