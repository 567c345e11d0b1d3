/*
 * Shows a chat web page in a WebView and returns a result to the screen that opened it. When the
 * view is created, the fragment sets the status bar colour and configures the WebView. It then
 * loads each URL and header map that the view model emits, and starts the view model's key fetch.
 * The page can ask for files; the picker's answer goes through onActivityResult to
 * filePathCallback. The back button, the close button, the system back press and onBackPressed all
 * end in handleBackNavigation, which posts a result under TAG and navigates back.
 */
package app.sysaVia

import input.InputMethodProvider
import app.binding.SysaViaWebViewBinding
import app.dispatch.ApplicationCallbackDispatcher
import app.extensions.execute
import app.extensions.orEmpty
import kotlinx.coroutines.launch
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import javax.inject.Inject

class SysaViaWebViewFragment : BaseBindingFragment<SysaViaWebViewBinding>(),
    AppConnectScreen {

    override fun getViewLabel(): String = getString(R.string.live_support_screen_view_tag)

    val viewModel: SysaViaViewModel by viewModels()

    /**
     * The picker's list of Uris is handed to onActivityResult, which answers the pending WebView
     * file request.
     */
    val activityResultLauncher = registerForActivityResult(OpenMultipleDocuments()) {
        it.let(::onActivityResult)
    }

    /**
     * Holds the WebView's pending file request until the picker returns; onActivityResult clears
     * it, so each request is answered once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    @Inject
    lateinit var inputMethodProvider: InputMethodProvider

    /**
     * Chooses which result bundle handleBackNavigation sends; read from the arguments in
     * onViewCreated and false when absent.
     */
    private var fromPayment: Boolean = false
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fromScreenName: String

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.live_support_web_view_fragment
    }

    override fun onViewCreated(view: View) {
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.white_default)
        }
        binding.toolbar.visibility = View.GONE

        binding.webView.apply {
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            // The WebView starts hidden, and nothing in this method makes it visible again.
            visibility = View.GONE
            // Script access to this handler only works because JavaScript is enabled just above.
            addJavascriptInterface(
                JsMessageHandler(ApplicationCallbackDispatcher(this@SysaViaWebViewFragment)),
                "ChatbotEventBridge"
            )
            webChromeClient = FileChooserClient(this@SysaViaWebViewFragment)
        }

        // Both calls run in one coroutine tied to the view lifecycle, so chatUrl is collected only
        // after collectUIState returns.
        viewLifecycleOwner.lifecycleScope.launch {
            collectUIState()
            viewModel.chatUrl.collect { (url, headers) ->
                binding.webView.loadUrl(url, headers)
            }
        }

        // Takes three lambdas: the fetch, then the handlers for its success value and for its
        // error.
        viewModel.execute(
            { viewModel.fetchSalesforceKey() },
            { viewModel.doOnFetchSuccess(it) },
            { viewModel.doOnError(it) }
        )

        viewModel.screenTracker().track(requireActivity())
        // Goes through the activity's back dispatch, which reaches the callback from
        // setupOnBackPressedCallback.
        binding.backButton.setOnClickListener { (activity as? AppCompatActivity)?.onBackPressed() }
        binding.closeButton.setOnClickListener {
            handleBackNavigation()
        }
        fromPayment = arguments?.getBoolean("argFromPayment") ?: false
        fromScreenName = arguments?.getString("argFromScreenName").orEmpty()
        setupOnBackPressedCallback()
    }

    /**
     * A non-null list becomes an array for the callback; for example, two picked files give an
     * array of two Uris, and a null list sends null.
     */
    private fun onActivityResult(uris: List<@JvmSuppressWildcards Uri>?) {
        uris?.toTypedArray()?.let { filePathCallback?.onReceiveValue(it) }
            ?: filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    private fun setupOnBackPressedCallback() {
        // The callback is enabled from the start, so every back press while the view exists runs
        // handleBackNavigation; it is removed when the view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackNavigation()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SysaViaWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the keyboard first, then posts one of two bundles under TAG. When the screen was not
     * opened from payment, the bundle sets argCheckRestoredTrip to true; otherwise it sets
     * argShowPayment and argHideKeyboard to true. Both paths then navigate back.
     */
    fun handleBackNavigation() {
        inputMethodProvider.hideKeyboard(requireView())
        if (!fromPayment) {
            setFragmentResult(TAG, bundleOf(Pair("argCheckRestoredTrip", true)))
            navigateBack()
        } else {
            setFragmentResult(
                TAG,
                bundleOf(
                    Pair("argShowPayment", true),
                    Pair("argHideKeyboard", true)
                )
            )
            navigateBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Changes the status bar back to green after the white colour set in onViewCreated.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.green)
        }
    }

    override fun onBackPressed(): Boolean {
        handleBackNavigation()
        // Returning true reports the back press as handled.
        return true
    }

    companion object {
        const val TAG = "SysaViaWebViewFragment"
    }
}
