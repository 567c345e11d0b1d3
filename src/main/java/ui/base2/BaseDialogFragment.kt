package ui.base2

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseDialogFragment : Fragment() {

    internal suspend fun navigateFragmentCoroutine(
        isFragment: Boolean,
        destination: Fragment,
        backStackTag: String?,
        animation: Bundle?,
        isPush: Boolean
    ) {
        // Navigates only when isFragment is false. context is null after detach, and that null is
        // passed on as is.
        if (!isFragment) {
            navigator().navigate(
                destination,
                backStackTag,
                animation,
                isPush,
                context?.applicationContext
            )
        }
    }
}
