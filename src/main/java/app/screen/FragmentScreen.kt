package app.screen

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * A destination a screen asks to be taken to.
 */
sealed class FragmentScreen {

    /** A destination of the host's navigation graph, reached through its generated action. */
    data class Input(val action: NavDirections) : FragmentScreen()
}

/**
 * Takes the fragment to [screen] through the NavController of its navigation host.
 */
fun Fragment.navigateScreen(screen: FragmentScreen) {
    when (screen) {
        is FragmentScreen.Input -> findNavController().navigate(screen.action)
    }
}
