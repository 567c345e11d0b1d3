package app.ui.common2

/**
 * A sheet page that shows [url] (a receipt slip link) as a barcode.
 */
class BarcodePage(val url: String)
