package app.deeplink

/** The automatic-theme switch turned off (preferences): the view model applies the light theme. */
class DisableAutomaticThemeAction(private val viewModel: DeepLinkViewModel) {
    operator fun invoke() = viewModel.disableAutomaticTheme()
}
