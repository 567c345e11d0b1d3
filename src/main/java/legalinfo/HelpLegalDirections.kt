package legalinfo

/**
 * Where the legal information screen leads: a legal page shown in the app's web page screen, or
 * the settings screen.
 */
object HelpLegalDirections {

    sealed class Destination {
        data class WebView(val title: String, val url: String) : Destination()
        object Settings : Destination()
    }

    fun actionLegalInfoToWebView(title: String, url: String): Destination = Destination.WebView(title, url)

    fun actionLegalInfoToSettings(): Destination = Destination.Settings
}
