package app.ui.common2

/**
 * What a sheet row opens: the page it carries.
 */
class PageActionProvider(val page: BarcodePage)
