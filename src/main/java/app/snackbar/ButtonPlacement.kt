package app.snackbar

/** How a dialog lays out its two buttons: side by side, or stacked. */
enum class ButtonPlacement {
    HORIZONTAL,
    VERTICAL
}
