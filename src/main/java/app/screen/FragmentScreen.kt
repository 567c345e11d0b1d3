package app.screen

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.chart.MonthlyRevenueBottomSheet

/**
 * A destination a screen asks to be taken to.
 */
sealed class FragmentScreen {

    /** A destination of the main graph, reached through its generated action. */
    data class Input(val action: NavDirections) : FragmentScreen()
}

/** The main graph: the destination each action opens (the screens sit in child fragment managers, with no NavController). */
private val destinations: Map<Int, () -> DialogFragment> = mapOf(
    R.id.fromMonthlyRevenue_to_monthlyRevenueBottomSheet to ::MonthlyRevenueBottomSheet
)

/**
 * Takes the fragment to [screen]: the action's destination opens over it with the action's arguments.
 */
fun Fragment.navigateScreen(screen: FragmentScreen) {
    when (screen) {
        is FragmentScreen.Input -> {
            val destination = destinations.getValue(screen.action.actionId)()
            destination.arguments = screen.action.arguments
            destination.show(childFragmentManager, destination.javaClass.simpleName)
        }
    }
}
