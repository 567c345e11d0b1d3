/*
 * Shows the account preferences screen on top of PreferencesViewModel, with theme state shared
 * through the activity-scoped DeepLinkViewModel. setupViews loads the profile and copies its
 * notification and navigation settings into the view model's observable fields. onStart attaches
 * the dialog managers, observes theme and view-model events, and registers the autoThemeSelected
 * callback. onStop removes that callback and those observers, so each start registers them only
 * once. A theme event rebuilds the activity theme, then recolours the status bar to match day or
 * night mode.
 */
package app.hilt.fragment

import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.deeplink.DeepLinkViewModel
import app.extensions.execute
import app.theme.ThemeActivityProvider
import app.binding.CardPairBinding
import app.viewmodel2.DefaultErrorMessage
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.lorvonix.domain.model.NavigationMapType
import com.lorvonix.domain.model.uimodel.ProfileUIModel
import events.EventObserver
import javax.inject.Inject
import listeners.ResourceColorResolver
import mirinia.ViewUpdater
import result.ApiResult

class PreferencesFragment : ComponentBaseFragment<PreferencesViewModel, CardPairBinding>(), AppConnectScreen {
    private val preferencesViewModel by viewModels<PreferencesViewModel>()
    val themeViewModel by activityViewModels<DeepLinkViewModel>()

    @Inject
    lateinit var themeActivityProvider: ThemeActivityProvider

    override fun getViewLabel(): String = getString(R.string.preferences_fragment_analytics)

    /**
     * Fixed screen name, separate from the localized label returned by getViewLabel.
     */
    fun getScreenName(): String = "ACCOUNT_PREFERENCES"

    override fun getLayoutId(): Int = R.layout.fragment_preferences

    override fun setupViews(view: View) {
        val viewModel = preferencesViewModel
        // execute runs the profile request, then either the success lambda with the loaded profile
        // or the failure lambda, which shows the default error message.
        viewModel.execute(
            { viewModel.getProfileUseCase.executeApi(Unit) },
            { profile: ProfileUIModel ->
                viewModel.savedNotificationsEnabled = profile.preferences.isPetAccept
                viewModel.notificationsEnabled.set(profile.preferences.isPetAccept)
                viewModel.navigationMapType = profile.preferences.navigation
                // Only the matching navigation flag is set to true; the other keeps its current
                // value, which starts as false.
                when (profile.preferences.navigation) {
                    NavigationMapType.NAVIGATION_YANDEX -> viewModel.yandexNavigationSelected.set(true)
                    NavigationMapType.NAVIGATION_GOOGLE -> viewModel.googleNavigationSelected.set(true)
                }
            },
            { error: ApiResult.Failure ->
                viewModel.showError(error, viewModel.resourceProvider, DefaultErrorMessage())
            }
        )
    }

    override fun onStart() {
        super.onStart()
        preferencesViewModel.overlayManager.attach(activity)
        preferencesViewModel.dialogManager.attach(activity)
        // Observed with viewLifecycleOwner and removed again in onStop, so a later onStart does
        // not add a second observer.
        themeViewModel.theme.observe(viewLifecycleOwner, EventObserver { theme ->
            themeActivityProvider.composeTheme(theme)
            applyStatusBarTheme()
        })
        observeThemeViewModel()
        // Registered here and removed in onStop, so theme choices are handled only while the
        // fragment is started.
        preferencesViewModel.autoThemeSelected.addOnPropertyChangedCallback(themeChoice)
    }

    override val viewModel: PreferencesViewModel get() = preferencesViewModel

    /** The theme radios set autoThemeSelected (the binding's clicks 5 and 6); each choice runs its theme action. */
    private val themeChoice = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) =
            ViewUpdater(this@PreferencesFragment, 2).invoke(preferencesViewModel.autoThemeSelected.get())
    }

    override fun onStop() {
        preferencesViewModel.autoThemeSelected.removeOnPropertyChangedCallback(themeChoice)
        themeViewModel.theme.removeObservers(viewLifecycleOwner)
        preferencesViewModel.event.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    fun applyStatusBarTheme(){
        // Does nothing when the fragment has no activity.
        activity?.let {
            it.window.statusBarColor = ResourceColorResolver.getColor(it, R.color.oldWhite)
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep just
            // the colour change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var systemBarFlags = it.window.decorView.systemUiVisibility
                // Masking uiMode keeps only the night bits, so other configuration bits cannot
                // break the match.
                val nightModeFlags = it.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlags) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Dark mode: status bar icons must be light
                        systemBarFlags = systemBarFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                    // Day mode sets the flag, giving dark icons on the light status bar.
                    Configuration.UI_MODE_NIGHT_NO -> {
                        systemBarFlags = systemBarFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    else -> {
                        // An undefined night mode is treated like day mode.
                        systemBarFlags = systemBarFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
                // Writing the flags back to the decor view is what applies the icon change.
                it.window.decorView.systemUiVisibility = systemBarFlags
            }
        }
    }

    private fun observeThemeViewModel(){
        preferencesViewModel.event.observe(viewLifecycleOwner, EventObserver {
           // The update is posted to the view's queue rather than run inside the observer, and it
           // is skipped when the view is gone.
           view?.post {
               // ObservableBoolean notifies only when the value changes, so themeChoice runs only
               // for a real change.
               preferencesViewModel.autoThemeSelected.set(it)
               preferencesViewModel.defaultThemeEnabled.set(it)
           }
        })
    }
}
