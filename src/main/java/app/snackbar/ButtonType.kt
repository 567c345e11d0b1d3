package app.snackbar

/** Role of a dialog button; DialogButtonLayouts picks its content and container colours by it. */
enum class ButtonType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
