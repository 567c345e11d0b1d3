package ui.base2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class PaymentNavigator : AppCompatActivity() {

    /**
     * Finishes the held activity on any broadcast it receives, whatever the intent carries.
     */
    class FinishReceiver(private val activity: PaymentNavigator) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            activity.finish()
        }
    }

    private suspend fun navigateCoroutine(
        fragment: Fragment,
        tag: String?,
        event: Bundle?,
        backStack: Boolean
    ) {
        // No navigation happens once the activity is finishing, so nothing is added to a closing
        // screen.
        if (!isFinishing) {
            navigator().navigate(
                fragment,
                tag,
                event,
                backStack,
                applicationContext
            )
        }
    }
}
