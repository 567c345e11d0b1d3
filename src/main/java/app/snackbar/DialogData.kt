/*
 * Bundles a dialog's title and message, an optional icon and its tint type, up to two button
 * configs with click callbacks that default to no-ops, and layout and dismissal flags.
 */
package app.snackbar

data class DialogData(
    val title: String?,
    val message: String?,
    val icon : Int? = null,
    val iconType: IconType = IconType.SUCCESS,
    val primaryButtonConfig: DialogButtonConfig?,
    val onPrimaryButtonClick: () -> Unit = {},
    val secondaryButtonConfig: DialogButtonConfig? = null,
    val onSecondaryButtonClick: () -> Unit = {},
    val isNewDesign : Boolean = true,
    val buttonPlacement: ButtonPlacement = ButtonPlacement.HORIZONTAL,
    val dismissOnBackPress: Boolean = false,
    val dismissOnClickOutside: Boolean = false,
)
