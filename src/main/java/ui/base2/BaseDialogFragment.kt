package ui.base2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.agreement.AgreementWebViewFragment
import app.navigation.AgreementResult
import events.Command
import kotlinx.coroutines.launch
import navigation2.ContainerNavigator
import navigation2.FragmentContainer
import navigation2.Navigator
import webview.WebViewFragment

abstract class BaseDialogFragment : Fragment() {

    /**
     * Built on first use from the host activity, whose class must carry [FragmentContainer].
     */
    private val navigator: Navigator by lazy {
        val annotation = requireActivity().javaClass.getAnnotation(FragmentContainer::class.java)
            ?: throw Exception("Activity must have navigation host!")
        Navigator(ContainerNavigator(requireActivity().supportFragmentManager, annotation.containerId))
    }

    fun navigator(): Navigator = navigator

    abstract fun getLayoutId(): Int

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindObservers()
    }

    open fun setupViews(view: View) {}

    /** Label of the screen for AppConnect screen tracking; tracked screens override it. */
    open fun getViewLabel(): String? = null

    open fun bindObservers() {}

    /** Runs a navigation command once the fragment is resumed. */
    open fun actionHandler(command: Command) {
        lifecycleScope.launch { withResumed { navigateFragmentState(command) } }
    }

    /** Opens a deep link of the app. */
    open fun screenCallback(deeplink: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(requireContext().packageName))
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
    fun showFragment(destination: Fragment, backStackTag: String?, animation: Bundle? = null, isPush: Boolean = true) {
        lifecycleScope.launch { navigateFragmentCoroutine(false, destination, backStackTag, animation, isPush) }
    }

    /** Pops back to [tag] (the previous screen when null); [inclusive] pops the tagged one too. */
    @JvmOverloads
    fun navigateBack(tag: String? = null, inclusive: Boolean = false) {
        if (tag == null) {
            lifecycleScope.launch { navigator().pop() }
        } else {
            navigator().popBackStack(tag, inclusive)
        }
    }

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
