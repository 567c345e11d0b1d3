package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import ui.base2.PaymentNavigator

/**
 * Opens [fragment] under [tag] in the activity's fragment container.
 */
fun PaymentNavigator.navigateTo(fragment: Fragment, tag: String, args: Bundle? = null, addToBackStack: Boolean = true) {
    showFragment(fragment, tag, args, addToBackStack)
}
