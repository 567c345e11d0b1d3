package app.menuitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the menu tab: what it opens, its title and icon, and the unread count shown as a
 * badge (announcements).
 */
class MenuItemModel(
    @JvmField val type: MenuItemType,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
) {
    // The same entry, as the click handling reads it
    @JvmField
    val kind: MenuItemType = type

    @JvmField
    var badgeCount: Int = 0
}
