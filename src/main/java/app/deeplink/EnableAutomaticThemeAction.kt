package app.deeplink

/** The automatic-theme switch turned on (preferences): the view model applies the scheduled theme. */
class EnableAutomaticThemeAction(private val viewModel: DeepLinkViewModel) {
    operator fun invoke() = viewModel.enableAutomaticTheme()
}
