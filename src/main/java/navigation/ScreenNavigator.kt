package navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import navigation2.ContainerNavigator
import navigation2.FragmentContainer
import navigation2.Navigator

/**
 * Opens screens from a fragment that is not itself in the container (a bottom sheet, a dialog)
 * in the host activity's container, which its [FragmentContainer] annotation names.
 */
class ScreenNavigator(private val fragment: Fragment) {

    private val navigator: Navigator by lazy {
        val activity = fragment.requireActivity()
        val annotation = activity.javaClass.getAnnotation(FragmentContainer::class.java)
            ?: throw Exception("Activity must have navigation host!")
        Navigator(ContainerNavigator(activity.supportFragmentManager, annotation.containerId))
    }

    /**
     * Shows [page] under the tag [id]. Without a page, [id] names the fragment class to open.
     */
    suspend fun navigate(page: Fragment?, id: String, data: Bundle?, addToBackStack: Boolean, context: Context?) {
        val destination = page ?: fragment.parentFragmentManager.fragmentFactory
            .instantiate(fragment.requireContext().classLoader, id)
        navigator.navigate(destination, id, data, addToBackStack, context)
    }
}
