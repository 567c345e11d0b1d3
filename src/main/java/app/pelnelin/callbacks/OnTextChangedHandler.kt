package app.pelnelin.callbacks

/**
 * The amount field's text handler of the soft-POS payment: ClickActionHandler's kind 0 (the typed
 * taximeter amount becomes the base fee), under the name the view model gives it.
 */
typealias OnTextChangedHandler = ClickActionHandler
