package app.deeplink

/**
 * The preferences screen's automatic theme switched off (ViewUpdater case 2, launched in the view
 * model's scope): the view model forces the light theme.
 */
class DisableAutomaticThemeAction(private val viewModel: DeepLinkViewModel) {

    operator fun invoke() = viewModel.disableAutomaticTheme()
}
