package help

import androidx.databinding.ObservableBoolean
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState as SessionCache

/**
 * Help menu: the entries open their screens from the fragment; the loyalty-program entry opens
 * the legal page that the session's legals name.
 */
class HelpViewModel(
    val resources: ResourceProvider,
    val sessionCache: SessionCache
) : BaseViewModel2() {

    /** Shows the about row (the binding's menu flag); nothing in the help menu turns it off. */
    @JvmField val enabled = ObservableBoolean(true)

    /** Opens [url] in the app's web page screen under [title]. */
    fun openWebPage(title: String, url: String, screenName: String?) {
        openWebView(title, url, screenName)
    }
}
