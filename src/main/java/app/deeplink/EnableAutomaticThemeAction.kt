package app.deeplink

/**
 * The preferences screen's automatic theme switched on (ViewUpdater case 2, launched in the view
 * model's scope): the view model runs the theme scheduler.
 */
class EnableAutomaticThemeAction(private val viewModel: DeepLinkViewModel) {

    operator fun invoke() = viewModel.enableAutomaticTheme()
}
