package ui.base2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.agreement.AgreementWebViewFragment
import app.navigation.AgreementResult
import com.lorvonix.ui.login.LoginActivity
import events.Command
import kotlinx.coroutines.launch
import navigation2.ContainerNavigator
import navigation2.FragmentContainer
import navigation2.Navigator
import webview.WebViewFragment

abstract class PaymentNavigator : AppCompatActivity() {

    /**
     * Finishes the held activity on any broadcast it receives, whatever the intent carries.
     */
    class FinishReceiver(private val activity: PaymentNavigator) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            activity.finish()
        }
    }

    /** Takes the driver to the login screen when the session ends ("session-expired", BroadcastSender). */
    class SessionExpiredReceiver(private val activity: PaymentNavigator) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            activity.logout()
        }
    }

    val sessionReceiver by lazy { SessionExpiredReceiver(this) }

    val broadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    /** The login screen with its "Session expired" dialog, in a new task; this screen is finished. */
    fun logout() {
        startActivity(Intent(this, LoginActivity::class.java).putExtra("sessionExpired", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Built on first use; the activity class must carry [FragmentContainer].
     */
    private val navigator: Navigator by lazy {
        val annotation = javaClass.getAnnotation(FragmentContainer::class.java)
            ?: throw Exception("Activity must have navigation host!")
        Navigator(ContainerNavigator(supportFragmentManager, annotation.containerId))
    }

    fun navigator(): Navigator = navigator

    abstract fun layoutId(): Int

    /** Label of the screen for AppConnect screen tracking; tracked screens override it. */
    open fun getViewLabel(): String? = null

    abstract fun inflateBinding()

    /** First creation. */
    abstract fun onCreateContent()

    /** Re-creation from a saved state. */
    abstract fun onRestoreContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every screen but the login screen itself goes to login when the session expires.
        if (this !is LoginActivity) broadcastManager.registerReceiver(sessionReceiver, IntentFilter("session-expired"))
        inflateBinding()
        if (savedInstanceState == null) onCreateContent() else onRestoreContent()
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceiver(sessionReceiver)
        super.onDestroy()
    }

    /** Runs a navigation command once the activity is resumed. */
    open fun actionHandler(command: Command) {
        lifecycleScope.launch { withResumed { navigateActivityState(command) } }
    }

    /** Opens a deep link of the app. */
    open fun screenCallback(deeplink: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(packageName))
    }

    /** Opens a plain web page ("WEBVIEW" result) with the posted title, url and screen name. */
    open fun navigationCallback(result: AgreementResult) {
        showFragment(WebViewFragment(), "WEBVIEW", bundleOf(*result.extras))
    }

    /** Opens the agreement web page; the agreement id goes under "result_key" ahead of the extras. */
    open fun uiLambdaHandler(result: AgreementResult) {
        showFragment(AgreementWebViewFragment(), "AGREEMENT_WEBVIEW", bundleOf("result_key" to result.result, *result.extras))
    }

    /** Opens the system settings screen named by the posted intent action. */
    open fun switchingHandler(action: String) {
        startActivity(Intent(action))
    }

    @JvmOverloads
    fun showFragment(fragment: Fragment, tag: String?, event: Bundle? = null, backStack: Boolean = true) {
        lifecycleScope.launch { navigateCoroutine(fragment, tag, event, backStack) }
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
